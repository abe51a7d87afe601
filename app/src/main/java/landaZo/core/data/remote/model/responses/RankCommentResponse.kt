package landaZo.core.data.remote.model.responses

import landaZo.core.data.remote.model.RankRemote as RankInfo
import com.google.gson.annotations.SerializedName as JsonName

/**
 * The ranked item is read from "comment", with "reply" listed as an alternate key for the same
 * field.
 */
internal data class RankCommentResponse(@JsonName(value = "comment", alternate = ["reply"]) val rankInfo: RankInfo,
                                        @JsonName("conversation_id") val conversationId: String,
                                        @JsonName("operation") val operation: String)
