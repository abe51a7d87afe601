/*
 * Interpolates between two brushes, blending colors smoothly but switching shaders discretely,
 * with helpers for a NaN fallback on floats and for scaling a color's alpha.
 */
package unnamed

inline fun takeOrElse(value: Float, block: () -> Number): Float {
    return if (value.isNaN()) block().toFloat() else value
}

fun lerp(start: Brush, stop: Brush, fraction: Float): Brush {
    return if (start is ShaderBrush || stop is ShaderBrush) {
        if (start is ShaderBrush && stop is ShaderBrush) {
            Brush.fromShader(
                MathUtils.lerp(start.alpha, stop.alpha, fraction),
                lerpDiscrete(fraction, start.shader, stop.shader),
            )
        } else {
            // A shader cannot blend with a solid color, so the whole brush is chosen discretely
            // instead.
            lerpDiscrete(fraction, start, stop)
        }
    } else {
        Brush.fromColor(
            ColorPacking.lerpColorsFraction(start.color, fraction, stop.color),
        )
    }
}

internal fun Color.multiplyAlpha(alpha: Float): Color {
    return if (!alpha.isNaN() && alpha < 1f) this.copy(alpha = this.alpha * alpha) else this
}
