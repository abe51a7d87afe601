/*
 * Converts an IntOffset to a two-dimensional animation vector by widening x and y to floats;
 * VectorToIntOffsetMapper rounds them back.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.unit.IntOffset

internal object IntOffsetToVectorMapper : Function1<IntOffset, AnimationVector2D> {
    override fun invoke(intOffset: IntOffset): AnimationVector2D {
        return AnimationVector2D(
            intOffset.x.toFloat(), intOffset.y.toFloat()
        )
    }
}
