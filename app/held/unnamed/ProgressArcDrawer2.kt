/*
 * Draws a full 360-degree arc with the given color and cap, then a second arc whose start and
 * length come from animated angle values. The second arc's start adds the stepped head angle, the
 * sweep and the start angle to -90 degrees. When the cap does not compare equal to 0, the start is
 * pushed further on by half the stroke width in degrees.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.max
import androidx.compose.ui.graphics.drawscope.DrawScope

class ProgressArcDrawer2(
    val arcColor: Long,
    val strokeCap: StrokeStyle,
    val strokeWidthDegrees: Float,
    val trackDistanceDegrees: Long,
    trackStartAngle: LoopingTransition.AnimationState<Int>,
    startAngle: LoopingTransition.AnimationState<Float>,
    endAngle: LoopingTransition.AnimationState<Float>,
    sweepAngle: LoopingTransition.AnimationState<Float>
) : Lambda(1), (DrawScope) -> Unit {
    val trackStartAngle: ValueProvider5<Int> = trackStartAngle
    val startAngle: ValueProvider5<Float> = startAngle
    val endAngle: ValueProvider5<Float> = endAngle
    val sweepAngle: ValueProvider5<Float> = sweepAngle

    override fun invoke(p: DrawScope) {
        ProgressIndicatorDrawing.drawArc(p, 0f, 360f, arcColor, strokeCap)
        // Each step of the integer value moves the head by 216 degrees modulo 360; for example, 2
        // steps give 432 % 360 = 72.
        val headIncrement = (((trackStartAngle.value).toFloat() * 216) % 360)
        // The arc length is the absolute gap between start and end, and it is later floored at 0.1
        // degrees so that a zero gap still draws.
        val normalizedSweep = abs(startAngle.value - endAngle.value)
        val rotationAngle = -90 + headIncrement + sweepAngle.value + startAngle.value
        // Converts the stroke width to an angle by dividing it by the radius, multiplying by
        // 57.29578 degrees per radian and halving it; a width of 4 on a radius of 20 gives 0.2
        // rad, about 11.46 degrees, so 5.73.
        val strokeWidthRad = if (StrokeCapCompare.isSame(strokeCap.cap, 0)) 0f else (strokeWidthDegrees / (((ProgressIndicatorDrawing.indicatorDiameter) / 2).toFloat()) * 57.29578f / 2f)
        ProgressIndicatorDrawing.drawArc(p, rotationAngle + strokeWidthRad, max(normalizedSweep, 0.1f), trackDistanceDegrees, strokeCap)
    }
}
