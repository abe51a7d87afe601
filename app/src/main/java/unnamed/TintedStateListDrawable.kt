/*
 * State-list drawable that uses one drawable for both the enabled and default states, tinted with
 * a fixed color while enabled and untinted otherwise.
 */
package unnamed

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

internal class TintedStateListDrawable(
    drawable: Drawable,
    private val tintColor: Int,
) : StateListDrawable() {
    init {
        addState(intArrayOf(android.R.attr.state_enabled), drawable)
        addState(intArrayOf(), drawable)
    }

    /**
     * Returning true makes views pass state changes in, so onStateChange runs and updates the
     * tint.
     */
    override fun isStateful(): Boolean = true

    override fun onStateChange(states: IntArray): Boolean {
        var stateful = false

        // Check whether the enabled state is present
        for (state in states) {
            if (state == android.R.attr.state_enabled) {
                stateful = true
            }
        }

        // Set the color filter based on whether the state is enabled.
        if (stateful) {
            // SRC_ATOP paints the tint only over the drawable's opaque pixels.
            setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP)
        } else {
            clearColorFilter()
        }

        return super.onStateChange(states)
    }
}
