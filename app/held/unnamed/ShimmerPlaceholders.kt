/*
 * Draws a loading skeleton inside a padded, full-width column. It stacks shimmer bars of varied
 * widths, a taller heading bar and a 16:9 image block, separated by fixed 8, 16 and 32 dp spacers.
 * Every placeholder takes its base color and highlight color from the current color scheme, read
 * at composition.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun placeholderColor() = LocalColorScheme.current.getShimmerColorLayer()

@Composable
private fun placeholderHighlight() = LocalColorScheme.current.getShimmerHighlightColor()

@Composable
fun ShimmerColumn(modifier: Modifier = Modifier) {
    // The caller's modifier is chained after the built-in padding and full-width settings.
    Column(
        modifier = androidx.compose.foundation.layout.i.r(
            Modifier
                .padding(start = horizontalMargin, top = 8.dp, end = horizontalMargin)
                .fillMaxWidth()
        )
            .then(modifier)
    ) {
        // Each fraction is a share of the column width; for example, 0.9f in a 360 dp wide content
        // area gives a 324 dp bar.
        LinePlaceholder(0.9f)
        Spacer8()
        LinePlaceholder(0.75f)
        Spacer8()
        LinePlaceholder(0.55f)

        Spacer16()
        LinePlaceholder(0.9f)
        Spacer8()
        LinePlaceholder(0.4f)
        Spacer32()

        // The heading bar is 28 dp tall, against 20 dp for the text lines.
        HeadingPlaceholder(0.65f)
        Spacer16()
        ImagePlaceholder()

        Spacer16()
        LinePlaceholder(0.7f)
        Spacer8()
        LinePlaceholder(0.5f)
        Spacer8()
        LinePlaceholder(0.85f)

        Spacer32()
        LinePlaceholder(0.75f)
        Spacer8()
        LinePlaceholder(0.8f)
        Spacer8()
        LinePlaceholder(0.6f)
        Spacer8()
        LinePlaceholder(0.35f)
    }
}

/**
 * Empty box 8 dp high used as a vertical gap between placeholders.
 */
@Composable
fun Spacer8() = Box(modifier = Modifier.height(8.dp))

@Composable
fun Spacer16() = Box(modifier = Modifier.height(16.dp))

@Composable
fun Spacer32() = Box(modifier = Modifier.height(32.dp))

@Composable
private fun LinePlaceholder(fraction: Float) {
    Box(
        modifier = Modifier
            .height(20.dp)
            .fillMaxWidth(fraction)
            .placeholder(color = placeholderColor(), highlight = highlightFromColor(placeholderHighlight()))
    )
}

@Composable
private fun HeadingPlaceholder(fraction: Float) {
    Box(
        modifier = Modifier
            .height(28.dp)
            .fillMaxWidth(fraction)
            .placeholder(color = placeholderColor(), highlight = highlightFromColor(placeholderHighlight()))
    )
}

@Composable
private fun ImagePlaceholder() {
    // Corners are clipped to 4 dp, and aspectRatio sets the height to width times 9/16, so a 320
    // dp width gives 180 dp.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .placeholder(color = placeholderColor(), highlight = highlightFromColor(placeholderHighlight()))
    )
}
