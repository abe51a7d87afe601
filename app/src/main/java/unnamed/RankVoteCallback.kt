package unnamed

import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.LikeState
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Rank
import landaZo.core.view.rankview.VoteButton

/**
 * Handles a click on the like button of a comment.
 *
 * Side effects:
 *   - updates `comment.rank.ranksUp` and the likes counter, unchecking the dislike button when the
 *     like button is checked,
 *   - dispatches a `RANK_LIKE` [CommentsAction],
 *   - updates [rank] to LIKE/NONE.
 */
internal class RankVoteCallback(
    private val presenter: CommentViewHolder,
    private val likeButton: VoteButton,
    private val comment: Comment,
    private val rank: Rank?,
) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        val commentRank = comment.rank
        // Without comment.rank, the count, the dislike button and the action are all skipped, but
        // rank below is still updated.
        if (commentRank != null) {
            val dislikeButton = presenter.votesBinding.landazoCoreCbDislike
            val likesCount = presenter.votesBinding.landazoCoreLikesCount
            // The count branches on likeButton.isChecked, while rank below follows isEnabled.
            if (likeButton.isChecked) {
                commentRank.ranksUp = commentRank.ranksUp + 1
                presenter.setVoteCountText(commentRank.ranksUp, likesCount, false)
                // A comment is not left both liked and disliked: checking like unchecks dislike.
                if (dislikeButton.isChecked) {
                    dislikeButton.setChecked(false)
                }
            } else {
                // Unliking undoes the earlier increment, e.g. 5 becomes 4.
                commentRank.ranksUp = (commentRank.ranksUp - 1)
                presenter.setVoteCountText(commentRank.ranksUp, likesCount, false)
            }

            val action = CommentsAction(
                commentsActionType = CommentsActionType.RANK_LIKE,
                comment = comment,
                sender = likeButton,
            )
            presenter.onItemAction.invoke(action)
        }

        rank?.rankedByCurrentUser = if (isEnabled) LikeState.LIKE.state else LikeState.NONE.state
    }
}
