package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Width and height are strings; callers must convert them before numeric use.
 */
data class AdTagSizeRemote(
    @JsonName("width") val width: String?,
    @JsonName("height") val height: String?
)
