package unnamed

/**
 * The inset above a collapsing header, looked up by CollapsingHeaderState through Koin; with none
 * bound the inset is 0.
 */
interface TopPaddingProvider {
    val source: Source

    fun interface Source {
        fun topPadding(): Int
    }
}
