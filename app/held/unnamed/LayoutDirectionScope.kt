/*
 * Placement scope whose layout direction and width are read live from the owner, with width taken
 * from the root's measured width.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

internal class LayoutDirectionScope(private val view: LayoutOwner) : PlacementScope() {
    override val layoutDirection: LayoutDirection
        get() = view.layoutDirection

    override val widthValue: Int
        get() = view.root.layoutDelegate.measurePassDelegate.width
}
