/*
 * Forwards reads and writes of a RenderNode's shadow colors, with separate setters and getters for
 * the ambient and spot colors. Colors are ARGB ints passed straight to the platform.
 */
package unnamed

import android.graphics.RenderNode

internal object RenderNodeShadowColors {
    fun setAmbientShadowColor(
        renderNode: RenderNode,
        color: Int,
    ) {
        renderNode.setAmbientShadowColor(color)
    }

    fun setSpotShadowColor(
        renderNode: RenderNode,
        color: Int,
    ) {
        renderNode.setSpotShadowColor(color)
    }

    fun getAmbientShadowColor(renderNode: RenderNode): Int = renderNode.getAmbientShadowColor()

    fun getSpotShadowColor(renderNode: RenderNode): Int = renderNode.getSpotShadowColor()
}
