/*
 * Builds an Offset from a two-dimensional animation vector, with v1 as x and v2 as y.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset

internal object VectorToOffsetMapper : Function1<AnimationVector2D, Offset> {
    override operator fun invoke(it: AnimationVector2D): Offset {
        return Offset(it.v1, it.v2)
    }
}
