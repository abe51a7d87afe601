/*
 * Gson maps a JSON body onto RankCommentResponse, whose rank data may arrive under either a
 * comment key or a reply key.
 */
package landaZo.core.data.remote.model.responses

import landaZo.core.data.remote.model.RankRemote as RankInfo
import com.google.gson.annotations.SerializedName

/**
 * Gson reads rankInfo from "comment" and also accepts "reply". If both keys appear, the one seen
 * last wins.
 */
internal data class RankCommentResponse(@SerializedName(value = "comment", alternate = ["reply"]) val rankInfo: RankInfo,
                                        @SerializedName("conversation_id") val conversationId: String,
                                        @SerializedName("operation") val operation: String)
