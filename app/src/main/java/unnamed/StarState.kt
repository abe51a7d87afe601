/*
 * A star control is either disabled or carries an enabled flag, a click handler, and plain and
 * filled icons.
 */
package unnamed

import com.nornera.mobile.android.common.ui.R

sealed class StarState {
    class StarStateEnabled(
        val enabled: Boolean,
        val onClick: () -> Unit
    ) : StarState() {
        val iconRes = R.drawable.ic_star

        val iconFilledRes = R.drawable.ic_star_filled
    }

    object StarStateDisabled : StarState()
}
