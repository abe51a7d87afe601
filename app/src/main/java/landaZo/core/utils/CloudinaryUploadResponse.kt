package landaZo.core.utils

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only these three response keys are mapped; each field takes its name from its SerializedName key.
 */
@Keep
internal data class CloudinaryUploadResponse(
    @SerializedName("asset_id") val assetId: String,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int
)
