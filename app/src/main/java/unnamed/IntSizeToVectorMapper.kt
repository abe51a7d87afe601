/*
 * Converts an IntSize to a two-dimensional animation vector by widening width and height to
 * floats; VectorToIntSizeMapper rounds them back.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.unit.IntSize

internal object IntSizeToVectorMapper : Function1<IntSize, AnimationVector2D> {
    override fun invoke(intSize: IntSize): AnimationVector2D {
        return AnimationVector2D(
            intSize.width.toFloat(), intSize.height.toFloat()
        )
    }
}
