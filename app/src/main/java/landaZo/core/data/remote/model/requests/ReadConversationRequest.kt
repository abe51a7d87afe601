package landaZo.core.data.remote.model.requests

import landaZo.core.data.remote.model.OWConversationSortOption
import com.google.gson.annotations.SerializedName

/**
 * offset, count and depth have no SerializedName, so their property names are the keys; sortBy has no
 * default.
 */
internal data class ReadConversationRequest(
    val offset: Int = 0,
    val count: Int = 16,
    @SerializedName("child_count") val childCount: Int? = null,
    @SerializedName("sort_by") val sortBy: OWConversationSortOption?,
    @SerializedName("parent_id") val parentId: String? = null,
    @SerializedName("message_id") val messageId: String? = null,
    @SerializedName("extract_data") val extractData: Boolean = false,
    val depth: Int = 2,
    @SerializedName("tab_id") val tabId: String? = null
)
