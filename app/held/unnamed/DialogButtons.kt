/*
 * Lays out a dialog's buttons in a custom Compose Layout. Each button is measured no taller than
 * the button height, then placed right-aligned either in one row or in a stacked column, grouped
 * as Negative, then Text, then Positive. The first Accessibility button, if any, is pinned to the
 * bottom-left. All pixel sizes come from LocalDensity, and the background is the dialog state's
 * color, which must already be set.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun DialogScope.DialogButtons(
    modifier: Modifier = Modifier,
    content: @Composable DialogButtonsScope.() -> Unit,
) {
    val density = LocalDensity.current
    val spacing = with(density) { 12.dp.toPx().toInt() }
    val singleRowHeight = with(density) { 52.dp.toPx().toInt() }
    val buttonHeight = with(density) { 36.dp.toPx().toInt() }
    val bottomPadding = with(density) { 12.dp.toPx().toInt() }
    val horizontalPad = 8.dp
    val horizontalPadPx = with(density) { horizontalPad.toPx().toInt() }

    // The !! throws if the dialog state has no background color when this composes.
    val color = dialogState().backgroundColor.value!!

    Layout(
        content = {
            buttonsScope().content()
        },
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPad)
            .background(color = color, shape = RectangleShape),
    ) { measurables, constraints ->
        if (measurables.isEmpty()) {
            return@Layout layout(0, 0) {}
        }
        val measured = measurables.map {
            // The cast throws unless every child carries a DialogButtonType layoutId; minWidth 0
            // lets each button shrink to its content.
            it.layoutId as DialogButtonType to it.measure(constraints.copy(minWidth = 0, maxHeight = buttonHeight))
        }
        // Stack the buttons when together they take more than 80% of the available width.
        val useVertical = measured.sumOf { (_, p) -> p.width } > constraints.maxWidth * 0.8

        val height = if (useVertical) {
            // Example: three buttons each 100px tall with 12px spacing give horizontalPadPx + 300
            // + 24 + horizontalPadPx, so the horizontal padding also serves as the top and bottom
            // margin.
            horizontalPadPx + measured.sumOf { (_, p) -> p.height } + (measured.size - 1) * spacing + horizontalPadPx
        } else {
            singleRowHeight
        }

        layout(constraints.maxWidth, height) {
            val ordered = measured.filter { (role, _) -> role == DialogButtonType.Negative } +
                measured.filter { (role, _) -> role == DialogButtonType.Text } +
                measured.filter { (role, _) -> role == DialogButtonType.Positive }

            if (useVertical) {
                var y = horizontalPadPx
                for ((_, p) in ordered) {
                    p.place(constraints.maxWidth - p.width, y)
                    y += p.height + spacing
                }
            } else {
                // The row is filled leftward from the right edge, so Negative buttons, placed
                // first, sit rightmost and Positive buttons end up furthest left.
                var x = constraints.maxWidth
                for ((_, p) in ordered) {
                    x -= p.width
                    p.place(x, horizontalPadPx)
                    x -= spacing
                }
            }
            // Accessibility buttons are measured but left out of ordered, so they take no part in
            // the row or stack; this puts the first one bottomPadding from the left, flush with
            // the bottom edge.
            measured.firstOrNull { (role, _) -> role == DialogButtonType.Accessibility }
                ?.let { (_, p) ->
                    p.place(bottomPadding, height - p.height)
                }
        }
    }
}
