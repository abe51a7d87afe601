/*
 * Builds and caches a column's measure policy in the composer: the policy is rebuilt only when the
 * arrangement or alignment changed or nothing is remembered yet, and otherwise the remembered one
 * is returned.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** A column's measure policy: children stacked by [arrangement], each placed across by [alignment]. */
object ColumnLayouts {
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy {
        composer.startReplaceableGroup(-1_553_004_127)
        // Uses or, not ||, so both changed checks always run.
        val isChanged = composer.changed(arrangement) or composer.changed(alignment)
        var policy = composer.rememberedValue()
        if (isChanged || policy === Composer.Empty) {
            // E.g. children 100x40 and 80x60 under max 300x500 give width 100 and height 100;
            // Arrangement.Top puts them at y 0 and 40, and a centred alignment shifts the 80-wide
            // child to x 10.
            policy = MeasurePolicy { measurables, constraints ->
                val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
                val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
                val height = placeables.sumOf { it.height }.coerceIn(constraints.minHeight, constraints.maxHeight)
                val positions = IntArray(placeables.size)
                with(arrangement) { arrange(height, placeables.map { it.height }.toIntArray(), positions) }
                layout(width, height) {
                    placeables.forEachIndexed { index, placeable ->
                        placeable.place(alignment.align(placeable.width, width, layoutDirection), positions[index])
                    }
                }
            }
            composer.updateRememberedValue(policy)
        }
        composer.endReplaceableGroup()
        return policy as MeasurePolicy
    }
}
