/*
 * Holds the five string fields of an upload request, each serialized by Gson under its
 * SerializedName key.
 */
package landaZo.core.utils

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing the class, which Gson reads by reflection.
 */
@Keep
internal data class CloudinaryUploadRequest(
    @SerializedName("signature") val signature: String,
    @SerializedName("file") val file: String,
    @SerializedName("api_key") val apiKey: String,
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("public_id") val publicId: String
)
