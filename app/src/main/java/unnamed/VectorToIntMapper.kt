/*
 * Truncates the vector value toward zero: 3.9 gives 3 and -3.9 gives -3.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector1D

internal object VectorToIntMapper : Function1<AnimationVector1D, Int> {
    override fun invoke(vector: AnimationVector1D): Int {
        return vector.value.toInt()
    }
}
