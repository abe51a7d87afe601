/*
 * Sets up Amazon's AdRegistration at startup and signals completion through a StateFlow. When
 * remote settings disable these ads, the flag turns true with no setup, so anything waiting on
 * isInitialized proceeds either way.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.MRAIDPolicy
import com.nornera.mobile.android.feature.ads.dependency.R
import kotlinx.coroutines.flow.MutableStateFlow

class AmazonAdsInitializer(
    val context: Context,
    val buildConfig: ClubInfo,
    val versionProvider: SdkVersionProvider,
    val settings: RemoteConfig
) : AppInitializer4 {

    /**
     * Starts false; isInitialized returns this same mutable instance, not a read-only view.
     */
    val initialized = MutableStateFlow(false)
    override fun initialize(application: Application) {
        if (!settings.areAmazonAdsEnabled) {
            initialized.value = true
            return
        }
        AdRegistration.getInstance(
            application.resources.getString(R.string.amazon_app_id),
            application.applicationContext
        )
        AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.ADMOB))
        AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
        AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)
        AdRegistration.addCustomAttribute(
            "omidPartnerName",
            context.getString(R.string.iab_partner_name)
        )
        AdRegistration.addCustomAttribute("omidPartnerVersion", versionProvider.sdkVersion.toString())
        AdRegistration.useGeoLocation(true)
        // Logging and testing on the SDK are enabled only when isFavorite is true.
        if (buildConfig.isFavorite) {
            AdRegistration.enableLogging(true)
            AdRegistration.enableTesting(true)
        }
        // Set only after every registration call has returned, so an exception from the SDK leaves
        // the flag false.
        initialized.value = true
    }

    override fun isInitialized(): MutableStateFlow<Boolean> {
        return initialized
    }
}
