/*
 * Draws a circular pull bubble driven by a DraggableSheetState. MatchTooltip slides the bubble
 * down with the sheet position and clips whatever is still above its slot. It adds a shadow once
 * the bubble is active or the position passes 0.5. It crossfades between a spinner while active
 * and AnimatedTooltip otherwise. AnimatedTooltip and drawBubble reuse one remembered Path to draw
 * a small triangle that turns and grows with the clamped progress.
 */
package unnamed

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlin.math.min

val BubbleSize = 40.dp
val BubbleShape = CircleShape
val ContentPadding = 7.5.dp

val SmallPadding = 2.5.dp
val ArrowWidth = 10.dp
val ArrowHeight = 5.dp
val SelectedBorderWidth = 6.dp

/**
 * Smooths the arrow alpha in AnimatedTooltip toward the clamped progress over 300 ms.
 */
val FloatAnimationSpec = tween<Float>(durationMillis = 300, easing = le5.c)

@Composable
fun MatchTooltip(
    isActive: Boolean,
    shape: DraggableSheetState,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.surface,
    borderColor: Color = contentColorFor(color),
    isSelected: Boolean = false,
) {
    // derivedStateOf reads shape.position but only changes when the boolean flips, which limits
    // recomposition; the remember keys rebuild it for a new state object or isActive value.
    val showElevation by remember(isActive, shape) {
        derivedStateOf { isActive || shape.position > 0.5f }
    }
    // Tints the surface with the theme's elevation overlay at 6.dp when an overlay is provided,
    // and otherwise keeps the plain color.
    val backgroundColor = LocalElevationOverlay.current?.apply(color, SelectedBorderWidth) ?: color

    Box(
        modifier = modifier
            .size(BubbleSize)
            .drawWithContent {
                // Hides the part of the bubble that is still above its own top edge
                clipRect(
                    top = 0f,
                    left = -Float.MAX_VALUE,
                    right = Float.MAX_VALUE,
                    bottom = Float.MAX_VALUE
                ) {
                    this@drawWithContent.drawContent()
                }
            }
            .graphicsLayer {
                // Shifts the bubble up by its own height, so at position 0 it sits wholly above
                // its slot and the outer clip hides it; for example, a height of 100px with
                // position 40 gives translationY -60, leaving 40px visible.
                translationY = shape.position - size.height
                if (isSelected) {
                    // Clamping means a selected bubble is invisible at progress 0 and full size at
                    // 1 or beyond.
                    val scaleFraction = shape.progress.coerceIn(0f, 1f)
                    scaleX = scaleFraction
                    scaleY = scaleFraction
                }
            }
            .shadow(if (showElevation) SelectedBorderWidth else 0.dp, BubbleShape, clip = true)
            .background(color = backgroundColor, shape = BubbleShape)
    ) {
        // During the 100 ms swap both children are drawn, so the spinner and arrow blend rather
        // than jump.
        Crossfade(targetState = isActive, animationSpec = tween(durationMillis = 100)) { active ->
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // (7.5dp + 2.5dp) * 2 = 20dp, half the 40dp bubble, used for both the spinner and
                // the arrow canvas.
                val spinnerSize = (ContentPadding + SmallPadding) * 2
                if (active) {
                    CircularProgressIndicator(
                        color = borderColor,
                        strokeWidth = SmallPadding,
                        modifier = Modifier.size(spinnerSize)
                    )
                } else {
                    AnimatedTooltip(shape, borderColor, Modifier.size(spinnerSize))
                }
            }
        }
    }
}

@Composable
fun AnimatedTooltip(
    state: DraggableSheetState,
    colorAnimation: Color,
    modifier: Modifier,
) {
    // The Path is kept across recompositions and reset on each draw, so frames do not allocate a
    // new one.
    val path = remember {
        Path().apply { fillType = PathFillType.EvenOdd }
    }
    // Alpha follows progress through an animation, while rotation and scale read progress directly
    // each draw, so the fade can lag the arrow's shape.
    val targetAlpha by remember(state) {
        derivedStateOf { state.progress.coerceIn(0f, 1f) }
    }
    val alphaState = animateFloatAsState(targetAlpha, animationSpec = FloatAnimationSpec)

    Canvas(modifier.semantics {}) {
        val progress = state.progress.coerceIn(0f, 1f)
        // Progress 0.5 gives a rotation of 90 degrees at half scale, and progress 1 gives a
        // full-size arrow turned 180 degrees.
        val values = ArrowValues(rotation = progress * 180f, scale = progress)
        // 7.5dp + 1.25dp = 8.75dp, the radius of the centre line of a 2.5dp stroke inside the 20dp
        // box.
        val arcRadius = ContentPadding.toPx() + SmallPadding.toPx() / 2f
        val arcBounds = Rect(center = center, radius = arcRadius)
        drawBubble(path, arcBounds, colorAnimation, alphaState.value, values)
    }
}

// Builds the arrow head at the right end of the bounds and draws it rotated around the canvas center
fun DrawScope.drawBubble(
    path: Path,
    bounds: Rect,
    color: Color,
    alpha: Float,
    values: ArrowValues
) {
    // Builds a downward triangle in local coordinates, with its base from (0,0) to (w,0) and its
    // tip at (w/2, h), all multiplied by values.scale.
    path.reset()
    path.moveTo(0f, 0f)
    path.lineTo(ArrowWidth.toPx() * values.scale, 0f)
    path.lineTo(ArrowWidth.toPx() * values.scale / 2, ArrowHeight.toPx() * values.scale)

    // Moves the base centre onto the circle's rightmost point, slightly below centre; at scale 1
    // the 10dp base is inset by 5dp.
    val radius = min(bounds.width, bounds.height) / 2f
    val inset = ArrowWidth.toPx() * values.scale / 2f
    path.translate(
        Offset(
            radius + bounds.center.x - inset,
            bounds.center.y + SmallPadding.toPx() / 2f
        )
    )
    path.close()

    // rotate pivots on the canvas centre, which equals bounds.center here, so the arrow travels
    // around the ring as it turns.
    rotate(degrees = values.rotation) {
        drawPath(path = path, color = color, alpha = alpha)
    }
}
