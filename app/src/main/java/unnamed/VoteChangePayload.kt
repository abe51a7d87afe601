/*
 * Carries a comment's vote change with its thread; copyWithVote replaces only the vote.
 */
package unnamed

data class VoteChangePayload(
    val commentId: String,
    val vote: CommentModel,
    val threadIdentifier: DisqusThreadIdentifier,
) {
    fun copyWithVote(vote: CommentModel): VoteChangePayload {
        return copy(vote = vote)
    }
}
