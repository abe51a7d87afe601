/*
 * Wraps a Float unchanged in a one-dimensional animation vector so that it can animate.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector1D

internal object FloatToVectorMapper : Function1<Float, AnimationVector1D> {
    override operator fun invoke(it: Float): AnimationVector1D {
        return AnimationVector1D(it)
    }
}
