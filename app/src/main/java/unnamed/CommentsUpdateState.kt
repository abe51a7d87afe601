package unnamed

/** What the conversation's live indicator (LiveIndicatorLayout) shows from a realtime read. */
sealed class CommentsUpdateState {
    data object NoUpdate : CommentsUpdateState()

    data class NewCommentsUpdate(val count: Int) : CommentsUpdateState()
    data class TypingUpdate(val count: Int) : CommentsUpdateState()
    /**
     * Holds the typing count and the new-comments count together.
     */
    data class AllUpdates(val typingCount: Int, val newCommentsCount: Int) : CommentsUpdateState()
}
