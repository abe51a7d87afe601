package unnamed

import android.app.Application
import com.nornera.mobile.android.feature.ads.dependency.R

class OmSdkLoader(
    val settings: RemoteConfig,
    val dispatcher: Logger
) : AppInitializer {
    var omSdkScript = ""
    val initialized = SentinelValues.wrapNullable(false)

    override fun isInitialized(): ExecutionResult = initialized
    override fun initialize(context: Application) {
        if (settings.omSdkEnabled == true) {
            OmSdkHelper.initialize(context.applicationContext)
            initialized.value = true
            val res = context.applicationContext.resources
            val inputStream = res.openRawResource(R.raw.omsdk_v1)
            val bytes = ByteArray(inputStream.available())
            val size = inputStream.read(bytes)
            omSdkScript = String(bytes, 0, size, Charsets.UTF_8)
        } else {
            initialized.value = true
        }
    }
}
