/*
 * Converts a Dp to a one-dimensional animation vector holding its raw dp value.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Dp

internal object DpToVectorMapper : Function1<Dp, AnimationVector1D> {
    override operator fun invoke(it: Dp): AnimationVector1D {
        return AnimationVector1D(it.value)
    }
}
