/*
 * A placement scope that reports the width and layout direction fixed at construction.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection
import unnamed.Placeable.PlacementScope

class FixedSizeSource(
    private val size: Int,
    private val source: LayoutDirection
) : PlacementScope() {
    override fun getLayoutDirection(): LayoutDirection {
        return source
    }

    override fun getWidthValue(): Int {
        return size
    }
}
