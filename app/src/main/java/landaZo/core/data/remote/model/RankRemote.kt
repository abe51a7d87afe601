package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * A comment's votes as the gateway sends them; rankedByCurrentUser is the reader's own vote.
 */
data class RankRemote(
    @SerializedName("ranked_by_current_user") val rankedByCurrentUser: Int,
    @SerializedName("ranks_down") val ranksDown: Int,
    @SerializedName("ranks_up") val ranksUp: Int
)
