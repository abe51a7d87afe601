/*
 * Exposes the semantics key for the magnifier position and reports magnifier support on API 28 and
 * up.
 */
package unnamed

import android.os.Build

object MagnifierSupport {
    @JvmField
    val magnifierPositionKey = SemanticsKey<() -> Offset>("MagnifierPositionInRoot")

    @JvmStatic
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= 28
}
