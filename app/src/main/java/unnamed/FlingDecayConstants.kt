package unnamed

import kotlin.math.ln

/**
 * This is computed once when the object is initialised, and comes to about 2.358.
 */
object FlingDecayConstants {

        // Logarithm of 0.78 to base 0.9.
        @JvmField
        val decayExponent = (ln(0.78) / ln(0.9)).toFloat()
    }
