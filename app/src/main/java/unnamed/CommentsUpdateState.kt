/*
 * Distinguishes no update, new comments only, typing only, and both together, with the matching
 * counts.
 */
package unnamed

sealed class CommentsUpdateState {
    data object None : CommentsUpdateState()

    data class NewComments(val count: Int) : CommentsUpdateState()
    data class Typing(val count: Int) : CommentsUpdateState()
    data class All(val typingCount: Int, val newCommentsCount: Int) : CommentsUpdateState()
}
