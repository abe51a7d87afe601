package landaZo.core.data.remote.model.requests

import landaZo.core.data.remote.model.OWConversationSortOption
import com.google.gson.annotations.SerializedName as JsonName

/**
 * offset, count and depth have no JsonName, so their property names are the keys; sortBy has no
 * default.
 */
internal data class ReadConversationRequest(
    val offset: Int = 0,
    val count: Int = 16,
    @JsonName("child_count") val childCount: Int? = null,
    @JsonName("sort_by") val sortBy: OWConversationSortOption?,
    @JsonName("parent_id") val parentId: String? = null,
    @JsonName("message_id") val messageId: String? = null,
    @JsonName("extract_data") val extractData: Boolean = false,
    val depth: Int = 2,
    @JsonName("tab_id") val tabId: String? = null
)
