/*
 * Draws two values as a pair of bar segments. WeightedBar turns them into shares of their sum, and
 * WeightedBarContent lays both out in a Row with a padded spacer between them.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
public fun <T : Number> WeightedBar(
    value1: T,
    value2: T,
    layoutReversed: Boolean = false
) {
    val float1 = value1.toFloat()
    val float2 = value2.toFloat()
    // For 3 and 1 the sum is 4, which gives shares of 0.75 and 0.25. If both values are zero, each
    // share is 0/0, which is NaN for floats.
    val sum = float1 + float2

    WeightedBarContent(
        value1 = float1 / sum,
        value2 = float2 / sum,
        layoutReversed = layoutReversed
    )
}

@Composable
internal fun <T : Number> WeightedBarContent(
    value1: T,
    value2: T,
    layoutReversed: Boolean = false
) {
    Row {
        // Both segments get Modifier.weight(1f), so they take equal widths. The share reaches each
        // segment only through its weight argument.
        WeightedBarSegment(
            weight = value1.toFloat(),
            modifier = Modifier.weight(1f),
            isLeading = layoutReversed,
            reversed = false
        )
        SpacerBox(modifier = Modifier.padding(8.dp))
        WeightedBarSegment(
            weight = value2.toFloat(),
            modifier = Modifier.weight(1f),
            isLeading = layoutReversed
        )
    }
}
