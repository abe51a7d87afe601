/*
 * Packs a Rect into a four-dimensional animation vector in left, top, right, bottom order, the
 * order VectorToRectMapper reads back.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.geometry.Rect

internal object RectToVectorMapper : Function1<Rect, AnimationVector4D> {
    override fun invoke(rect: Rect): AnimationVector4D {
        return AnimationVector4D(
            rect.left,
            rect.top,
            rect.right,
            rect.bottom
        )
    }
}
