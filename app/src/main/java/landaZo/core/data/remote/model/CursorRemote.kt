package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Same fields and JSON keys as CursoreRemote, yet a separate, non-interchangeable type.
 */
data class CursorRemote(
    @JsonName("offset") val offset: Int,
    @JsonName("count") val count: Int,
    @JsonName("has_next") val hasNext: Boolean
)
