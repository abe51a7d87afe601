/*
 * Holds one canFocus flag; reading it before any write calls throwIllegalStateNow instead of
 * returning a default.
 */
package unnamed

import androidx.compose.ui.focus.FocusProperties

object CanFocusHolder : FocusProperties {
    private var canFocusValue: Boolean? = null

    override var canFocus: Boolean
        get() = canFocusValue ?: throwIllegalStateNow("canFocus is read before it is written")
        set(value) {
            canFocusValue = value
        }

}
