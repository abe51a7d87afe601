/*
 * Converts a DpOffset to a two-dimensional animation vector holding its raw x and y dp values.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.unit.DpOffset

internal object DpOffsetToVectorMapper : Function1<DpOffset, AnimationVector2D> {
    override fun invoke(dpOffset: DpOffset): AnimationVector2D {
        return AnimationVector2D(dpOffset.x.value, dpOffset.y.value)
    }
}
