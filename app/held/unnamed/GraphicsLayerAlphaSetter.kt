/*
 * Layer block that copies the provider's current value into the layer alpha each time it runs.
 */
package unnamed

import kotlin.Unit

class GraphicsLayerAlphaSetter(
    private val alpha: ValueProvider5<Float>
) : (LayerScope) -> Unit {
    override fun invoke(layerScope: LayerScope) {
        layerScope.setAlpha(alpha.value)
    }
}
