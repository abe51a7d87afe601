package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field but type defaults to null, so one class covers each content kind. Type has no
 * default and must always be given.
 */
public data class ContentRemote(
    @JsonName("description")
    val description: String? = null,
    @JsonName("id")
    val id: String? = null,
    @JsonName("imageId")
    val imageId: String? = null,
    @JsonName("originalHeight")
    val originalHeight: Int? = null,
    @JsonName("originalUrl")
    val originalUrl: String? = null,
    @JsonName("originalWidth")
    val originalWidth: Int? = null,
    @JsonName("previewHeight")
    val previewHeight: Int? = null,
    @JsonName("previewWidth")
    val previewWidth: Int? = null,
    @JsonName("text")
    val text: String? = null,
    @JsonName("title")
    val title: String? = null,
    @JsonName("type")
    val type: ContentRemoteType,
    @JsonName("url")
    val url: String? = null,
    @JsonName("previewUrl")
    val previewUrl: String? = null,
    @JsonName("userId")
    val userId: String? = null,
    @JsonName("displayName")
    val displayName: String? = null,
    @JsonName("thumbnailUrl")
    val thumbnailUrl: String? = null,
)
