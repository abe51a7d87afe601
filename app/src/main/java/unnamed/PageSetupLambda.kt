package unnamed

import androidx.compose.ui.layout.Placeable

/** Places [pageState] at the origin of the given placement scope. */
class PageSetupLambda(
    @JvmField val pageState: Placeable
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // placeRelative mirrors x in right-to-left layouts, so this is the start corner.
            pageState.placeRelative(0, 0)
        }
    }
}
