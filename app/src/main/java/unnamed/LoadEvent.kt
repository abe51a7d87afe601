package unnamed

/** What the match list's loader reports (ConversationSession.loadEvents); MatchListViewModel2 folds them into its LoadState. */
internal sealed class LoadEvent {
    data object Loading : LoadEvent()

    data object Refreshing : LoadEvent()

    data object Empty : LoadEvent()

    data object Error : LoadEvent()

    /** The day's competitions with their matches and how many of its matches are live. */
    data class Loaded(val items: List<GetMatchListQuery.LiveScore>, val liveCount: Int) : LoadEvent()
}
