package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

/** The vote a RankCommentRequest sends as its "operation". */
enum class RankOperation {
    @SerializedName("like") LIKE,
    @SerializedName("dislike") DISLIKE,
}
