package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * A comment's votes as the gateway sends them; rankedByCurrentUser is the reader's own vote.
 */
data class RankRemote(
    @JsonName("ranked_by_current_user") val rankedByCurrentUser: Int,
    @JsonName("ranks_down") val ranksDown: Int,
    @JsonName("ranks_up") val ranksUp: Int
)
