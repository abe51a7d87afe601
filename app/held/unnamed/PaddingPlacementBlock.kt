/*
 * Placement lambda for PaddingModifier2 that places the measured child at the start and top
 * padding, converted to pixels with the measuring scope's density and layout direction.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.MeasureScope

class PaddingPlacementBlock(
    val placeable: Placeable,
    val scope: MeasureScope,
    val owner: PaddingModifier2,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        val x = with(scope) { owner.padding.calculateStartPadding(layoutDirection).roundToPx() }
        val y = with(scope) { owner.padding.calculateTopPadding().roundToPx() }
        with(placementScope) {
            placeable.place(
                x = x,
                y = y,
            )
        }
    }
}
