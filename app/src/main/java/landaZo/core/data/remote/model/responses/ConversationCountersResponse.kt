/*
 * Gson model that maps each string key of the JSON "counts" object to its ConversationCounters.
 */
package landaZo.core.data.remote.model.responses

import landaZo.common.model.ConversationCounters
import com.google.gson.annotations.SerializedName

data class ConversationCountersResponse(
  @SerializedName("counts")
  val counts: Map<String, ConversationCounters>
)
