/*
 * Describes one content item of a comment, read by Gson from camelCase JSON keys. Only type is
 * required; every other field is nullable, so one shape can carry whichever text, URL, image-size
 * and user fields the JSON holds.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The null defaults let code build an item from type plus only the fields it needs; unlike
 * CommentRemote, equality here is the generated one that compares every field.
 */
public data class ContentRemote(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("imageId")
    val imageId: String? = null,
    @SerializedName("originalHeight")
    val originalHeight: Int? = null,
    @SerializedName("originalUrl")
    val originalUrl: String? = null,
    @SerializedName("originalWidth")
    val originalWidth: Int? = null,
    @SerializedName("previewHeight")
    val previewHeight: Int? = null,
    @SerializedName("previewWidth")
    val previewWidth: Int? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("type")
    val type: ContentRemoteType,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("previewUrl")
    val previewUrl: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("displayName")
    val displayName: String? = null,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String? = null,
)
