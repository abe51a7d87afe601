@file:JvmName("ShadowModifierFactory")

package unnamed

import androidx.compose.animation.core.keyframes
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Blinking keyframes: fully visible for the first half of each second, hidden for the rest. */
private val PulseKeyframes =
    keyframes<Float> {
        // One-second cycle; a 1 ms step from 499 to 500 gives a hard blink, not a fade.
        durationMillis = 1000
        1f at 0
        1f at 499
        0f at 500
        0f at 999
    }

@JvmField
public val ShadowPaddingDp: Float = 2f

/** Returns a modifier with the pulsating shadow when [visible] is true, otherwise a plain [Modifier]. */
public fun pulsating(
    shape: ShadowShape,
    shadowColor: ShadowTint,
    offset: IntIndexMapping,
    brush: Brush2,
    visible: Boolean,
): Modifier {
    var modifier: Modifier = Modifier
    if (visible) {
        // composed lets each element the modifier is applied to keep its own animation state.
        modifier = modifier.composed {
            this.pulsatingShadow(
                brush,
                shape,
                shadowColor,
                offset,
            )
        }
    }
    return modifier
}
