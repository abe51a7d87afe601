/*
 * Builds a Size from a two-dimensional animation vector, with v1 as width and v2 as height.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Size

internal object VectorToSizeMapper : Function1<AnimationVector2D, Size> {
    override operator fun invoke(it: AnimationVector2D): Size {
        return Size(it.v1, it.v2)
    }
}
