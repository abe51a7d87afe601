package landaZo.core.data.remote.model.responses

import landaZo.common.model.ConversationCounters
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Counters are keyed by the string keys of the "counts" object.
 */
data class ConversationCountersResponse(
  @JsonName("counts")
  val counts: Map<String, ConversationCounters>
)
