/*
 * Copies the x and y of an Offset into a two-dimensional animation vector; VectorToOffsetMapper
 * reverses it.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset

internal object OffsetToVectorMapper : Function1<Offset, AnimationVector2D> {
    override operator fun invoke(offset: Offset): AnimationVector2D {
        return AnimationVector2D(offset.x, offset.y)
    }
}
