package landaZo.core.domain.appenum

/**
 * The reader's own vote on a comment as Rank.rankedByCurrentUser holds it (read by
 * CommentViewHolder and RankVoteCallback): like 1, dislike -1, none 0.
 */
enum class LikeState(val state: Int) {
    LIKE(1),
    DISLIKE(-1),
    NONE(0),
}
