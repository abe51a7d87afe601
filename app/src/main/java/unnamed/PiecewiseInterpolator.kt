/*
 * Maps progress linearly within each quarter of the input: 0 gives 1, 0.25 gives 0.65, 0.5 gives
 * 1.0, 0.75 gives 1.3 and 1 gives 1.05. Each boundary value falls in the lower piece.
 */
package unnamed

import android.view.animation.Interpolator

class PiecewiseInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float {
        return when {
            input <= 0.25f -> {
                input * -1.4f + 1f
            }
            input <= 0.5f -> {
                (input * 1.2f / 2) + 0.7f
            }
            input <= 0.75f -> {
                (input * 1.2f / 3) + 1f
            }
            else -> {
                (input * -1.4f / 4) + 1.4f
            }
        }
    }
}
