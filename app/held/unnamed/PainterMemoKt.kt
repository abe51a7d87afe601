/*
 * Supplies a column measure policy, reusing one shared instance for the top/start default and
 * otherwise remembering a new policy for each arrangement and alignment pair.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal val defaultPainter = ColumnMeasurePolicy(
    Arrangements.Top,
    LayoutAlignment.Start,
)

@Composable
internal fun rememberPainter(
    verticalArrangement: Arrangements.Vertical,
    horizontalAlignment: AlignmentBias.Alignments,
): ColumnMeasurePolicy {
    // The default case creates no new policy on composition.
    return if (verticalArrangement == Arrangements.Top && horizontalAlignment == LayoutAlignment.Start) {
        defaultPainter
    } else {
        remember(verticalArrangement, horizontalAlignment) {
            ColumnMeasurePolicy(
                verticalArrangement,
                horizontalAlignment,
            )
        }
    }
}
