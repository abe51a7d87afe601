/*
 * Request body listing conversation ids, serialized as a JSON array under conversation_ids.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName

internal data class ConversationCountersRequest(
        @SerializedName("conversation_ids")
        val conversationIds: List<String>
)
