package unnamed

/** What the archive screen shows: its cards, and whether their first page is loading again. */
sealed interface RefreshState {
    val cards: List<MyFeedNewsFragment.Card>

    data class Refreshing(override val cards: List<MyFeedNewsFragment.Card>) : RefreshState

    data class Loaded(override val cards: List<MyFeedNewsFragment.Card>) : RefreshState
}
