/*
 * Layout placement callback that positions nothing, for layouts whose placement step has no
 * children to place.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

object EmptyPlacementBlock : Function1<Placeable.PlacementScope, Unit> {


    /**
     * Places nothing.
     */
    override fun invoke(scope: Placeable.PlacementScope) {

    }

}
