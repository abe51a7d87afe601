/*
 * Copies the width and height of a Size into a two-dimensional animation vector;
 * VectorToSizeMapper reverses it.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Size

internal object SizeToVectorMapper : Function1<Size, AnimationVector2D> {
    override fun invoke(size: Size): AnimationVector2D {
        return AnimationVector2D(size.width, size.height)
    }
}
