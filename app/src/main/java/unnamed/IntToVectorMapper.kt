/*
 * Widens an Int to a Float inside a one-dimensional animation vector; VectorToIntMapper truncates
 * it back.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector1D

internal object IntToVectorMapper : Function1<Int, AnimationVector1D> {
    override fun invoke(value: Int): AnimationVector1D {
        return AnimationVector1D(value.toFloat())
    }
}
