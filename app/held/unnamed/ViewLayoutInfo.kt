/*
 * Gives placement code the host's current layout direction and density.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

class ViewLayoutInfo(val host: LayoutWrapper) : PlacementScope() {
    override val layoutDirection: LayoutDirection
        get() = host.layoutDirection
    override val currentDensity: Int
        get() = host.densityValue()
}
