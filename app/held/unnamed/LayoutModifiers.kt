/*
 * Column modifier scope whose weight always uses 1.0, and whose horizontal alignment wraps the
 * given alignment in a HorizontalAlignElement.
 */
package unnamed

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object LayoutModifiers : ColumnModifierScope {
    // The weight is fixed at 1.0.
    override fun Modifier.weight(fill: Boolean): Modifier {
        require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
        // The element is appended after the existing chain, and fill passes through unchanged, so
        // the caller decides whether the child fills its weighted share.
        return this.then(
            LayoutWeightElement(
                weight = kotlin.ranges.f.d(1.0f, Float.MAX_VALUE),
                fill = fill
            )
        )
    }

    override fun Modifier.horizontalAlign(alignment: Alignment.Horizontal): Modifier = this.then(HorizontalAlignElement(alignment))
}
