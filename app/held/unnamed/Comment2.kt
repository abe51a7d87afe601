/*
 * Immutable comment record in which every field has a default, so an empty instance can be built.
 * Flagging returns a new copy, and vote resolution computes the next vote without changing any
 * state.
 */
package unnamed

data class Comment2(

    val id: String = "",

    val commentText: String = "",

    val edited: Boolean = false,

    val flagByUser: Boolean = false,

    val highlightGroups: String = "",

    val isModerator: Boolean = false,

    val sender: Sender = Sender(0),

    val status: String = "",

    val streamId: String = "",

    val parentId: String = "",

    val publishedTime: String = "",

    val inAppUserVote: CommentModel = CommentModel.NONE,

    val inAppInitialVoteFromCache: CommentModel? = null,

    val negVotes: Int = 0,

    val posVotes: Int = 0,

    val isBlocked: Boolean = false
)
{
    /**
     * Returns a copy with flagByUser set; the receiver itself stays unchanged.
     */
    fun withFlagByUser() = copy(flagByUser = true)

    /**
     * Repeating the current vote acts as a toggle: a payload vote equal to a POSITIVE or NEGATIVE
     * inAppUserVote gives NONE, and any other payload vote is returned as is. For example, current
     * POSITIVE with payload POSITIVE gives NONE, and current NEGATIVE with payload POSITIVE gives
     * POSITIVE.
     */
    fun resolveVote(payload: VoteChangePayload): CommentModel = payload.run {

        if (vote == CommentModel.POSITIVE && inAppUserVote == CommentModel.POSITIVE) CommentModel.NONE
        else if (vote == CommentModel.NEGATIVE && inAppUserVote == CommentModel.NEGATIVE) CommentModel.NONE
        else vote

    }

    // Printed as "Comment", not under this class's own name
    override fun toString() =
        "Comment(id=$id, commentText=$commentText, edited=$edited, flagByUser=$flagByUser, " +
            "highlightGroups=$highlightGroups, isModerator=$isModerator, sender=$sender, status=$status, " +
            "streamId=$streamId, parentId=$parentId, publishedTime=$publishedTime, " +
            "inAppUserVote=$inAppUserVote, inAppInitialVoteFromCache=$inAppInitialVoteFromCache, " +
            "negVotes=$negVotes, posVotes=$posVotes, isBlocked=$isBlocked)"
}
