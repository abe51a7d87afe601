/*
 * True when the device's SDK level is 34 or higher; evaluated once.
 */
package unnamed

import android.os.Build

object BuildVersionFlags {
    val IS_API_34_OR_ABOVE = Build.VERSION.SDK_INT >= 34
}
