/*
 * Gson model of paging state, read from the offset, count and has_next JSON keys.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class CursoreRemote(
    @SerializedName("offset") val offset: Int,
    @SerializedName("count") val count: Int,
    @SerializedName("has_next") val hasNext: Boolean
)
