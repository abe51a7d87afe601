/*
 * Draws a progress arc whose length and rotation follow how far a draggable sheet has moved
 * relative to its threshold. The ratio is turned into a fade-in scale and a rotation offset, and
 * these give the start and end angles. The arc is drawn inside a square centred on the drawing
 * area, and then showArc draws on top with the same bounds, colour, alpha and parameters.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import androidx.compose.ui.graphics.drawscope.DrawScope

class ProgressArcDrawer(
    val progressState: DraggableSheetState,
    val alphaState: ValueProvider5<Float>,
    val color: Long,
    val strokeStyle: BrushStyle,
) : (DrawScope) -> Unit {
    override fun invoke(drawHelper: DrawScope) {
        val progress = progressState.position() / progressState.threshold()
        val endProgress = min(1f, progress) - 0.4f
        // Maps a ratio of 0.4 to 1 onto 0 to 1: a ratio of 0.7 gives 0.3 * 5 / 3 = 0.5, a ratio
        // below 0.4 gives 0, and anything above 1 gives 1.
        val visibilityScale = max(endProgress, 0f) * 5 / 3
        val endProgress1 = abs(progress) - 1f
        val endProgress1_1 = if (endProgress1 < 0f) 0f else endProgress1
        val endProgress1_1_1 = if (endProgress1_1 > 2f)
            2f else endProgress1_1
        // Overshoot past the threshold, x, is clamped to 0 to 2 and eased with x - x²/4, which
        // reaches 1 at x = 2. At ratio 1: (0.4 - 0.25 + 0) * 0.5 = 0.075; at ratio 3: (0.4 - 0.25
        // + 1) * 0.5 = 0.575.
        val endProgress1_1_1_1 =
            (0.4f * visibilityScale + -0.25f + (endProgress1_1_1 - (endProgress1_1_1).pow(
                2
            ) / 4)) * 0.5f
        val visibilityScaleInverse = visibilityScale
        val angleScale = visibilityScaleInverse

        val startAngle = endProgress1_1_1_1 * 360f
        // The sweep, endAngle - startAngle, is 0.8 * visibilityScale * 360, so it grows to 288
        // degrees at full visibility.
        val endAngle = (0.8f * visibilityScaleInverse + endProgress1_1_1_1) * 360f
        val params = ArcParams(
            angleOffset = endProgress1_1_1_1,
            start = startAngle,
            sweep = endAngle,
            visibility = min(1f, angleScale)
        )
        val alpha = alphaState.getValue()
        with(drawHelper) {
            // Rotate the arc and arrow around the center of the drawing area.
            rotate(degrees = endProgress1_1_1_1, pivot = center) {
                val arcRadiusPx = arcRadius.toPx()
                // This is half the side of the bounding square: the arc radius plus half the
                // stroke width.
                val adjustedStrokeWidth = strokeWidth.toPx() / 2f + arcRadiusPx
                val startX = size.center.x - adjustedStrokeWidth
                val startY = size.center.y - adjustedStrokeWidth
                val endX = size.center.x + adjustedStrokeWidth
                val endY = size.center.y + adjustedStrokeWidth

                val bounds = Rect2(
                    startX, startY,
                    endX, endY
                )
                val rectTopLeft = Offset(startX, startY)

                drawArc(
                    color = color,
                    startAngle = startAngle,
                    sweepAngle = endAngle - startAngle,
                    useCenter = false,
                    topLeft = rectTopLeft,
                    size = Size(bounds.width, bounds.height),
                    alpha = alpha,
                    style = Stroke(
                        width = strokeWidth.toPx(),
                        cap = StrokeCap.Square,
                    )
                )
                // Drawn after the arc and inside the same rotation, so it draws over the arc.
                showArc(this, strokeStyle, bounds, color, alpha, params)
            }
        }
    }
}
