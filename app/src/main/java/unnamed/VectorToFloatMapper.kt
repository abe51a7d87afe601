/*
 * Returns the single value of a one-dimensional animation vector unchanged.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector1D

internal object VectorToFloatMapper : Function1<AnimationVector1D, Float> {
    override fun invoke(it: AnimationVector1D): Float {
        return it.value
    }
}
