/*
 * Reports the device's Android API level, read once from Build.VERSION.SDK_INT when the object is
 * created.
 */
package unnamed

import android.os.Build

class SdkVersionProvider : VersionSource {
    override val sdkVersion: Int = Build.VERSION.SDK_INT
}
