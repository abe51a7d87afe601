package unnamed

/**
 * Search results grouped under a single category for display.
 */
internal data class SearchUiSection(
    val items: List<SearchItemUi>,
    val type: SearchCategory,
)
