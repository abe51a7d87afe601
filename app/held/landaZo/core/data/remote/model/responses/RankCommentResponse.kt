package landaZo.core.data.remote.model.responses

import landaZo.core.data.remote.model.RankInfo
import unnamed.JsonName

/**
 * The ranked item is read from "comment", with "reply" listed as an alternate key for the same
 * field.
 */
internal data class RankCommentResponse(@JsonName(value = "comment", alternate = ["reply"]) val rankInfo: RankInfo,
                                        @JsonName("conversation_id") val conversationId: String,
                                        @JsonName("operation") val operation: String)
