/*
 * Draws a placeholder fill with an optional shimmer on top. It also supplies a composed modifier
 * that sets up the crossfading placeholder.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.drawscope.DrawScope

fun DrawScope.drawPlaceholder(
    shape: Shape,
    color: Long,
    shimmer: Shimmer?,
    startTime: Float,
    previousShape: Outline?,
    layoutDirection: LayoutDirection?,
    lastDrawSize: Size?,
): Outline? {
    val calculatedOutline = when {
        // The rectangle path draws directly and needs no outline, so it returns null.
        shape === Shapes.rectangle -> {
            drawColorRect(color)

            shimmer?.let {
                drawBrushRect(
                    shimmer.brush(size, startTime),
                    alpha = shimmer.alpha(startTime),
                )
            }

            null
        }

        else -> {
            // Reuse the previous outline while the size and layout direction are unchanged
            val nextOutline = previousShape?.takeIf {
                // Reuse needs all three conditions: a recorded size, the same size as its
                // packedValue, and an unchanged direction. Otherwise a new outline is created.
                lastDrawSize != null && size == lastDrawSize.packedValue && this.layoutDirection == layoutDirection
            } ?: shape.createOutline(size, this.layoutDirection, this)

            DrawUtils.drawOutline(this, nextOutline, color)

            shimmer?.let {
                DrawUtils.drawOutlineBrush(
                    this,
                    nextOutline,
                    shimmer.brush(size, startTime),
                    shimmer.alpha(startTime),
                )
            }

            // Passing this back as previousShape with the same size and direction skips
            // createOutline on the next draw.
            nextOutline
        }
    }

    return calculatedOutline
}

/**
 * Always uses the rectangle shape and no inspector info, so drawing goes through the outline-free
 * path.
 */
fun Modifier.placeholder(
    color: Long,
    highlight: HighlightSpec?,
): Modifier = composed(
    InspectableValues.noInspectorInfo,
    PlaceholderCrossfadeModifier(PlaceholderFadeSpec, DefaultAnimationSpec, highlight, color, Shapes.rectangle),
)
