/*
 * Lays out a row of segments across the screen width. Segments are fetched by index, wrapping when
 * circular. Each segment is drawn and then followed by a spacer, until the width runs out or no
 * segment remains. Colors are rebuilt only when the color pair changes and are applied as a
 * highlight to placeholder segments. Spacer segments are empty gaps.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

@Composable
fun SegmentedBar(
    params: SegmentedBarParams,
    trackColor: Long,
    fillColor: Long,
    modifier: Modifier = Modifier,
) {
    // remember is keyed on trackColor and fillColor, so colors are rebuilt when either changes.
    val segmentColors = remember(trackColor, fillColor) {
        createSegmentColors(trackColor, 400, fillColor)
    }

    val colors = getSegmentColors(
        window = RenderTarget.WindowTarget,
        segmentColors = segmentColors,
    )

    // The width comes from the screen configuration in dp, not from the measured size of the
    // modifier. Any padding on the modifier is therefore not subtracted.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()

    var remainingWidth = screenWidthDp
    var segmentIndex = 0

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The loop stops only when the width reaches zero or below, or when getSegmentAt returns
        // null.
        while (remainingWidth > 0f) {
            val segment = getSegmentAt(
                segments = params.segments,
                index = segmentIndex,
                isCircularEnabled = params.isCircular,
            ) ?: break

            this.drawSegment(
                segment = segment,
                remainingWidth = remainingWidth,
                colors = colors,
                params = params,
            )

            val segmentWidth = segment.width

            // The gap is capped at the width left after this segment. With 360 left, a segment of
            // 100 and spacing 8, the gap is 8 and 252 remains. With 50 left and a segment of 60,
            // the gap is -10.
            val spacingWidth = (remainingWidth - segmentWidth).coerceAtMost(params.spacing)

            // In the overshoot case the negative gap cancels the excess: 50 - 60 + 10 = 0, so the
            // loop ends.
            remainingWidth = remainingWidth - segmentWidth - spacingWidth

            segmentIndex += 1

            // Looking ahead lets the row skip a trailing spacer after the last segment.
            val nextSegment = getSegmentAt(
                segments = params.segments,
                index = segmentIndex,
                isCircularEnabled = params.isCircular,
            )

            // No gap is emitted after the final segment or once the width is used up. A zero or
            // negative gap is also skipped.
            if (nextSegment != null && remainingWidth > 0f && spacingWidth > 0f) {
                Spacer(modifier = Modifier.width(spacingWidth.dp))
            }
        }
    }
}

@Composable
private fun RowScope.drawSegment(
    segment: InlineElementSize,
    remainingWidth: Float,
    colors: SegmentHighlight,
    params: SegmentedBarParams,
) {
    when (segment) {
        is InlineElementSize.InlinePlaceholder -> {
            // This uses the width left before this segment is subtracted. A segment wider than
            // that overruns the edge and gets square right corners, while its left corners stay
            // rounded.
            val shouldRoundCorners = remainingWidth >= segment.width

            val shape = RoundedCornersFactory.of(
                topLeft = segment.roundedCornerSize,
                bottomLeft = segment.roundedCornerSize,
                topRight = if (shouldRoundCorners) segment.roundedCornerSize else 0f,
                bottomRight = if (shouldRoundCorners) segment.roundedCornerSize else 0f,
            )

            // Placeholders have a fixed 34dp height, are centered vertically, and take their
            // vertical padding from params.
            Spacer(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(vertical = params.verticalPadding.dp)
                    .width(segment.width.dp)
                    .height(34.dp)
                    .withGraphicsLayerShape(shape = shape)
                    .withHighlight(colors),
            )
        }

        is InlineElementSize.InlineSpacer -> {
            // A spacer segment draws nothing but still uses its width and counts as a segment in
            // the loop.
            Spacer(
                modifier = Modifier
                    .width(segment.width.dp),
            )
        }
    }
}
