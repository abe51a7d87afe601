/*
 * Declares brushes that paint with a given alpha and size; the nested Brushes object builds preset
 * linear and radial gradients from a list of color stops, always passing 0 as the final argument.
 */
package unnamed

sealed class Brush2 {

    /**
     * Applies this brush to [paint] with the given [alpha] and [size].
     */
    abstract fun applyBrush(alpha: Float, size: Long, paint: PaintProperties)

    object Brushes {
        // The gradient runs from offset (0, 0) to (0, positive infinity), so x stays fixed and
        // only y changes.
        fun verticalGradient(
            colorStops: List<Color>,
        ): LinearGradientBrush = LinearGradientBrush(
            colorStops,
            null,
            Offset(0f, 0f),
            Offset(0f, Float.POSITIVE_INFINITY),
            0
        )

        fun radialGradient(
            colorStops: List<Color>,
            center: Offset,
            radius: Float,
        ): RadialGradientBrush = RadialGradientBrush(
            colorStops,
            center,
            radius,
            0
        )
    }
}
