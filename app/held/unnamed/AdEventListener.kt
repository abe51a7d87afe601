/*
 * Callbacks for one ad's lifecycle, each keyed by its id: loaded with unit and source, shown with
 * optional size, type and vendor, then clicked, closed or failed.
 */
package unnamed

import android.util.Size
import landaZo.core.domain.appenum.AdType
import landaZo.core.domain.appenum.AdVendorName

interface AdEventListener {
    fun onAdLoaded(
        adId: String,
        adUnit: String,
        source: TransferSource,
    )

    fun onAdShown(
        adId: String,
        size: Size?,
        adType: AdType,
        vendorName: AdVendorName,
    )

    fun onAdClicked(adId: String)

    fun onAdClosed(adId: String)

    fun onAdFailed(adId: String)
}
