/*
 * Turns dialog window options into a WindowManager flag mask at construction and compares
 * instances by that mask and the kept boolean fields, so arguments folded into the same mask
 * compare equal.
 */
package unnamed

import android.view.WindowManager

class DialogWindowProperties(
    secure: Boolean = false,
    val usePlatformDefaultWidth: Boolean = true,
    val decorFitsSystemWindows: Boolean = true,
    securePolicy: SecurePolicy = SecurePolicy.Inherit,
    val focusable: Boolean = true,
    clippingEnabled: Boolean = true
) {
    val flags: Int
    val inheritSecurePolicy: Boolean
    val dismissed: Boolean = false

    init {
        // FLAG_WATCH_OUTSIDE_TOUCH is always set; with all defaults the mask is it plus
        // FLAG_NOT_FOCUSABLE, since secure defaults to false.
        var _flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        if (!secure) {
            _flags = _flags or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        }
        // Only SecureOn adds FLAG_SECURE; Inherit sets inheritSecurePolicy instead, and a policy
        // that is neither adds neither.
        if (securePolicy == SecurePolicy.SecureOn) {
            _flags = _flags or WindowManager.LayoutParams.FLAG_SECURE
        }
        inheritSecurePolicy = securePolicy == SecurePolicy.Inherit
        if (!clippingEnabled) {
            _flags = _flags or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        }
        flags = _flags
    }

    /**
     * The raw secure, securePolicy and clippingEnabled arguments are not stored, so they take part
     * only through flags and inheritSecurePolicy.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogWindowProperties) return false
        if (flags != other.flags) return false
        if (inheritSecurePolicy != other.inheritSecurePolicy) return false
        if (usePlatformDefaultWidth != other.usePlatformDefaultWidth) return false
        if (decorFitsSystemWindows != other.decorFitsSystemWindows) return false
        if (focusable != other.focusable) return false
        if (dismissed != other.dismissed) return false
        return true
    }

    override fun hashCode(): Int {
        var result = flags
        result = 31 * result + inheritSecurePolicy.hashCode()
        result = 31 * result + usePlatformDefaultWidth.hashCode()
        result = 31 * result + decorFitsSystemWindows.hashCode()
        result = 31 * result + focusable.hashCode()
        result = 31 * result + dismissed.hashCode()
        return result
    }
}
