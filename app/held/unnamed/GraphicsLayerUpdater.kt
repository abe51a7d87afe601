/*
 * Copies the transform values of a BoundsState onto a Compose graphics layer, treating NaN as "not
 * set" so the layer keeps its own value for that property.
 */
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

class GraphicsLayerUpdater(
    private val layerState: BoundsState
) : Function1<GraphicsLayerScope, Unit> {

    override fun invoke(scope: GraphicsLayerScope) {
        with(layerState) {
            // Pivot and scale are set per pair: once either axis is set, the unset one gets its
            // default, e.g. pivotX 0.2 with NaN pivotY gives origin (0.2, 0.5).
            if (!pivotX.isNaN() || !pivotY.isNaN()) {
                scope.transformOrigin = TransformOrigin(
                    if (pivotX.isNaN()) 0.5f else pivotX,
                    if (pivotY.isNaN()) 0.5f else pivotY
                )
            }
            if (!rotationX.isNaN()) scope.rotationX = rotationX
            if (!rotationY.isNaN()) scope.rotationY = rotationY
            if (!rotationZ.isNaN()) scope.rotationZ = rotationZ
            if (!translationX.isNaN()) scope.translationX = translationX
            if (!translationY.isNaN()) scope.translationY = translationY
            // translationZ feeds the shadow elevation, not a z offset.
            if (!translationZ.isNaN()) scope.shadowElevation = translationZ
            if (!scaleX.isNaN() || !scaleY.isNaN()) {
                scope.scaleX = if (scaleX.isNaN()) 1f else scaleX
                scope.scaleY = if (scaleY.isNaN()) 1f else scaleY
            }
            if (!alpha.isNaN()) scope.alpha = alpha
        }
    }
}
