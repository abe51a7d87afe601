/*
 * Reports an ENGINE_STATUS analytics event that marks an ad engine as initialized for one target,
 * carrying the ad format and vendor.
 */
package unnamed

import android.util.Size
import landaZo.core.domain.appenum.AdType
import landaZo.core.domain.appenum.AdVendorName
import landaZo.core.domain.appenum.analytics.EngineStatus

class TrackEngineInitialized(
    val owner: LandaZoAdsScope,
    val type: AdType,
    val size: Size?,
    val name: AdVendorName,
    val targetId: String,
) {
    suspend operator fun invoke() {
        // adDetails is set only for banners: a 320x50 banner gives "320x50 " followed by the
        // format value, a null size gives "nullxnull " followed by the format value, and other ad
        // types send null.
        owner.trackAnalyticsEventUseCase.invoke(
            key = SortOrder.ENGINE_STATUS,
            param =
                AnalyticsParams(
                    targetId = targetId,
                    engineStatus = EngineStatus.INITIALIZE,
                    adFormat = type.value,
                    adDetails =
                        type
                            .takeIf { it == AdType.BANNER }
                            ?.let {
                                "${size?.width}x${size?.height} ${type.value}"
                            },
                    adVendor = name.value,
                ),
        )
    }
}
