/*
 * Rounds v1 and v2 to the nearest int for width and height: 2.4 gives 2 and 2.5 gives 3.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.unit.IntSize

internal object VectorToIntSizeMapper : Function1<AnimationVector2D, IntSize> {
    override operator fun invoke(it: AnimationVector2D): IntSize {
        return IntSize(
            Math.round(it.v1), Math.round(it.v2)
        )
    }
}
