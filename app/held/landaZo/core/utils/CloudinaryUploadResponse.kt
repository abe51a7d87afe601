package landaZo.core.utils

import androidx.annotation.Keep
import unnamed.JsonName

/**
 * Only these three response keys are mapped; each field takes its name from its JsonName key.
 */
@Keep
internal data class CloudinaryUploadResponse(
    @JsonName("asset_id") val assetId: String,
    @JsonName("width") val width: Int,
    @JsonName("height") val height: Int
)
