/*
 * Contract for storing a render layer and reading it back.
 */
package unnamed

interface StateHolder {

    fun setLayer(layer: RenderLayer)

    fun getLayer(): RenderLayer
}
