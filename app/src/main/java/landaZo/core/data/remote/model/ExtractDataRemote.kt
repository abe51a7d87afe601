/*
 * Gson model of an extracted media item, binding snake_case JSON keys such as image_id and
 * thumbnail_url to camelCase properties.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Width and height are the only numeric fields; every other property is a non-null string.
 */
internal data class ExtractDataRemote(
    @SerializedName("description")
    val description: String,
    @SerializedName("height")
    val height: Int,
    @SerializedName("image_id")
    val imageId: String,
    @SerializedName("service")
    val service: String,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("width")
    val width: Int
)
