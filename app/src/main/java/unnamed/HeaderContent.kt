package unnamed

/** A value cell of PlayerStatRow: a text, the "Total" label or a crest. Written from PlayerStatRow's calls. */
sealed interface HeaderContent {
    data class TextContent(val text: String) : HeaderContent

    data object TotalTextContent : HeaderContent

    data class CrestContent(val imageUrl: String) : HeaderContent
}
