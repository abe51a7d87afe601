package landaZo.core.data.remote.model

import landaZo.core.data.remote.model.requests.ContentType
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Keys here are camelCase, unlike the snake_case keys of ExtractDataRemote. The type always
 * serializes as "image" unless overridden.
 */
internal data class ImageContentType(
    @JsonName("type")
    override val type: String = "image",
    @JsonName("imageId")
    val imageId: String,
    @JsonName("originalHeight")
    val originalHeight: Int? = null,
    @JsonName("originalWidth")
    val originalWidth: Int? = null
) : ContentType
