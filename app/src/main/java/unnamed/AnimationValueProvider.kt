/*
 * Single-method interface that turns an animation scope, a current value, a layout direction and
 * an estimated duration into a Long.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.ui.unit.LayoutDirection

internal fun interface AnimationValueProvider {
    fun computeValue(
        scope: AnimationScope<Long, *>,
        current: Long,
        target: LayoutDirection,
        durationEstimationMs: Long
    ): Long
}
