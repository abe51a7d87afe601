/*
 * Initializer that, when the remote IAB ads flag is on, starts the OM SDK helper and loads the
 * bundled omsdk_v1 raw script into omSdkScript. The initialized flow becomes true on both
 * branches, so anything waiting on isInitialized proceeds even when the feature is off.
 */
package unnamed

import android.app.Application
import com.nornera.mobile.android.feature.ads.dependency.R
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.AppInitializer4 as AppInitializer
import kotlinx.coroutines.flow.StateFlow

class OmSdkLoader(
    val settings: RemoteConfig,
    val dispatcher: Logger
) : AppInitializer {
    var omSdkScript = ""
    val initialized = MutableStateFlow(false)

    override fun isInitialized(): StateFlow<Boolean> = initialized
    override fun initialize(context: Application) {
        // Comparing with true treats a null flag the same as false.
        if (settings.isAdsIabSdkEnabled == true) {
            OmSdkHelper.initialize(context.applicationContext)
            val res = context.applicationContext.resources
            res.openRawResource(R.raw.omsdk_v1).use { inputStream ->
                val bytes = ByteArray(inputStream.available())
                val size = inputStream.read(bytes)
                // Only the count returned by read is decoded, so a short read leaves no trailing
                // zero bytes in the script.
                omSdkScript = String(bytes, 0, size, Charsets.UTF_8)
            }
            initialized.value = true
        } else {
            initialized.value = true
        }
    }
}
