/*
 * Gson model of a paging cursor: the start offset, the item count, and whether more items follow.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class CursorRemote(
    @SerializedName("offset") val offset: Int,
    @SerializedName("count") val count: Int,
    @SerializedName("has_next") val hasNext: Boolean
)
