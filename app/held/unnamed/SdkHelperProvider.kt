/*
 * Chooses a VersionHelper once, at construction, with Android P as the cutoff.
 */
package unnamed

import android.os.Build

class SdkHelperProvider {
    val helper: VersionHelper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        DefaultTypefaceResolver()
    } else {
        LegacyVersionHelper()
    }
}
