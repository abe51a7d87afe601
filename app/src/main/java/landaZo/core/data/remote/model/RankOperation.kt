package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.LikeState

/** The vote a RankCommentRequest sends as its "operation"; the un- operations take the reader's vote back. */
enum class RankOperation {
    @SerializedName("like") LIKE,
    @SerializedName("dislike") DISLIKE,
    @SerializedName("unlike") UNLIKE,
    @SerializedName("undislike") UNDISLIKE;

    companion object {
        /** A like (dislike) tap on a comment the reader already liked (disliked) takes that vote back. */
        fun getUserRankOperation(currentUserRank: Int?, actionType: CommentsActionType): RankOperation? = when (actionType) {
            CommentsActionType.RANK_LIKE -> if (currentUserRank == LikeState.LIKE.state) UNLIKE else LIKE
            CommentsActionType.RANK_DISLIKE -> if (currentUserRank == LikeState.DISLIKE.state) UNDISLIKE else DISLIKE
            else -> null
        }
    }
}
