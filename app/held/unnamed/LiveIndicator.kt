/*
 * Draws an animated "live" dot. A looping progress value from 0 to 4 drives three stop brushes,
 * each interpolating a colour and a radius across keyframe positions, and a drawer paints the
 * three discs on a square canvas of the given size. brushStop and toColorStop turn a colour and a
 * dp radius into BrushStop entries.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlin.Pair
import androidx.compose.ui.graphics.drawscope.DrawScope

val pulseAlpha: RepeatableSpec<Float> = AnimationSpecs.infiniteRepeatable(
    AnimationSpecs.keyframes(LiveKeyframes(0)),
    RepeatBehavior.Restart,
)

@Composable
fun LiveIndicator(
    size: Float,
    brandColor: Long,
    modifier: Modifier = Modifier,
    animate: Boolean = true,
) {
    val transition = Transitions.rememberLoop()
    val progress = AnimationToggle.stateWhen(
        animate,
        {
            Transitions.animateFloat(
                transition,
                0.0f,
                4.0f,
                pulseAlpha,
                StringResources.get(com.nornera.mobile.android.common.ui.R.string.generic_live),
            )
        },
        1.0f,
    )
    val dot = ColorValue.withAlpha(brandColor, 0.1f)
    // Radii scale with size: for a size of 24 they are 4 (small), 8 (medium) and 12 (large).
    val smallRadius = size / 6
    // The inner disc keeps the small radius. Its colour moves from the faint dot colour to full
    // brand colour by position 1, holds until 3, then fades by 4.
    val innerStops = rememberStopBrush(
        progress,
        arrayOf(
            brushStop(dot, smallRadius).toColorStop(0.0f),
            brushStop(brandColor, smallRadius).toColorStop(1.0f),
            brushStop(brandColor, smallRadius).toColorStop(3.0f),
            brushStop(ColorValue.withAlpha(dot, 0.3f), smallRadius).toColorStop(4.0f),
        ),
    )
    val mediumRadius = size / 3
    val largeRadius = size / 2
    // The middle disc grows from small to medium by 1 and to large by 2, then fades to zero alpha
    // by 3.
    val middleStops = rememberStopBrush(
        progress,
        arrayOf(
            brushStop(dot, smallRadius).toColorStop(0.0f),
            brushStop(ColorValue.withAlpha(dot, 0.15f), mediumRadius).toColorStop(1.0f),
            brushStop(ColorValue.withAlpha(dot, 0.15f), largeRadius).toColorStop(2.0f),
            brushStop(ColorValue.withAlpha(dot, 0.0f), largeRadius).toColorStop(3.0f),
        ),
    )
    // The outer disc stays small until 1, reaches medium by 2 and large by 3, and is fully
    // transparent at 4.
    val outerStops = rememberStopBrush(
        progress,
        arrayOf(
            brushStop(dot, smallRadius).toColorStop(0.0f),
            brushStop(dot, smallRadius).toColorStop(1.0f),
            brushStop(ColorValue.withAlpha(dot, 0.05f), mediumRadius).toColorStop(2.0f),
            brushStop(ColorValue.withAlpha(dot, 0.05f), largeRadius).toColorStop(3.0f),
            brushStop(ColorValue.withAlpha(dot, 0.0f), largeRadius).toColorStop(4.0f),
        ),
    )
    val sizedModifier = modifier.then(androidx.compose.foundation.layout.i.l(Modifier, size))
    // Keyed on the three brush states, so the drawer is rebuilt only when one of them changes.
    val onDraw = remember(innerStops, middleStops, outerStops) {
        LiveDotsDrawer(0, innerStops, middleStops, outerStops)
    }
    DrawingCanvas.draw(sizedModifier, onDraw)
}

fun brushStop(
    stopColor: Long,
    stopOffsetDp: Float,
): Pair<ColorValue, DpValue> {
    return ColorValue(stopColor) to DpValue(stopOffsetDp)
}

fun Pair<ColorValue, DpValue>.toColorStop(
    position: Float,
) : BrushStop {
    return BrushStop(
        position,
        this.first.value,
        this.second.value,
    )
}

fun DrawScope.drawStop(
    disc: Pair<ColorValue, DpValue>,
) {
    // The circle uses the stop's colour, with its dp value converted to pixels as the radius.
    drawCircle(
        disc.first.value,
        toPx(disc.second.value),
    )
}

@Composable
fun rememberStopBrush(
    progress: ValueState,
    stops: Array<BrushStop>,
): ValueState {
    return StateHelpers.rememberDerived(
        arrayOf<Any>(stops),
        StopBrushCalculation(1, progress, stops),
    )
}
