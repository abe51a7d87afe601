/*
 * Returns a row measure policy for an arrangement and vertical alignment. The
 * start/default-alignment pair reuses one shared instance; any other pair remembers a new policy
 * keyed on both arguments, rebuilt only when either changes.
 */
package unnamed

import androidx.compose.runtime.Composable

object RememberedStateHelper {

    val defaultValue = RowMeasurePolicy(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Companion.defaultAlignment
    )

    @Composable
    fun remember(
        horizontalArrangement: Arrangement.HorizontalArrangement,
        verticalAlignment: Alignment.Vertical
    ): RowMeasurePolicy =
        if (horizontalArrangement == Arrangement.Start && verticalAlignment == Alignment.Companion.defaultAlignment) {
            defaultValue
        } else {
            androidx.compose.runtime.remember(
                horizontalArrangement,
                verticalAlignment
            ) { RowMeasurePolicy(horizontalArrangement, verticalAlignment) }
        }
}
