package landaZo.core.utils

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
internal data class CloudinaryUploadRequest(
    @JsonName("signature") val signature: String,
    @JsonName("file") val file: String,
    @JsonName("api_key") val apiKey: String,
    @JsonName("timestamp") val timestamp: String,
    @JsonName("public_id") val publicId: String
)
