/*
 * Builds a Rect from a four-dimensional animation vector as left, top, right and bottom.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.geometry.Rect

internal object VectorToRectMapper : Function1<AnimationVector4D, Rect> {
    override fun invoke(it: AnimationVector4D): Rect {
        return Rect(it.v1, it.v2, it.v3, it.v4)
    }
}
