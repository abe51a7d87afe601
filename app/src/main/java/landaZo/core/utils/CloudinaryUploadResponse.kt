package landaZo.core.utils

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only these three response keys are mapped; each field takes its name from its JsonName key.
 */
@Keep
internal data class CloudinaryUploadResponse(
    @JsonName("asset_id") val assetId: String,
    @JsonName("width") val width: Int,
    @JsonName("height") val height: Int
)
