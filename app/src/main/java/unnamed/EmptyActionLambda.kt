/*
 * Placement callback that does nothing when invoked in a placement scope.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

object EmptyActionLambda : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {

    }

}
