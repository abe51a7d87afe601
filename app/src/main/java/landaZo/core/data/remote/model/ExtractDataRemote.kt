package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is non-nullable, so a payload missing any of these keys cannot be mapped into this
 * class.
 */
internal data class ExtractDataRemote(
    @JsonName("description")
    val description: String,
    @JsonName("height")
    val height: Int,
    @JsonName("image_id")
    val imageId: String,
    @JsonName("service")
    val service: String,
    @JsonName("thumbnail_url")
    val thumbnailUrl: String,
    @JsonName("title")
    val title: String,
    @JsonName("type")
    val type: String,
    @JsonName("url")
    val url: String,
    @JsonName("width")
    val width: Int
)
