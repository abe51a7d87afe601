/*
 * Reads the single value of a one-dimensional animation vector back as a Dp.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object VectorToDpMapper : Function1<AnimationVector1D, Dp> {
    override operator fun invoke(it: AnimationVector1D): Dp {
        return it.value.dp
    }
}
