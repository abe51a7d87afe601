/*
 * Image entry in message content, serialized by Gson as a ContentType whose type tag defaults to
 * "image".
 */
package landaZo.core.data.remote.model

import landaZo.core.data.remote.model.requests.ContentType
import com.google.gson.annotations.SerializedName

/**
 * Only imageId is required; both original dimensions default to null, and its JSON keys are
 * camelCase.
 */
internal data class ImageContentType(
    @SerializedName("type")
    override val type: String = "image",
    @SerializedName("imageId")
    val imageId: String,
    @SerializedName("originalHeight")
    val originalHeight: Int? = null,
    @SerializedName("originalWidth")
    val originalWidth: Int? = null
) : ContentType
