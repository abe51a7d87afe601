/*
 * Adapts an Android RenderNode to RenderNodeApi, so callers can record drawing, set transforms,
 * shadows and layers, and draw the node into a canvas. Most members read the node directly or
 * forward one call through a small helper object. record swaps the canvas inside the holder's
 * cache for the node's recording canvas for the length of the block. That way drawing done through
 * the shared cache lands in this node's display list.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.RecordingCanvas
import android.graphics.RenderNode
import android.os.Build

class RenderNodeWrapper : RenderNodeApi {
    /**
     * The single node this wrapper owns; every property and setter below reads or writes it.
     */
    val renderNode: RenderNode = RenderNodeFactory.create()

    override val top: Int
        get() = renderNode.getTop()

    override fun record(canvasHolder: CacheHolder, clip: BrushStyle?, block: RecordBlock) {
        val beginRecording: RecordingCanvas = renderNode.beginRecording()
        // The cache's current canvas is saved so it can be put back after the block. Without that,
        // later drawing through the same holder would keep going into this node.
        val previousCanvas = canvasHolder.cache.canvas
        canvasHolder.cache.canvas = beginRecording
        // With a clip, the save before clipping and the restore after the block keep the clip from
        // applying to later use of the cache.
        if (clip != null) {
            canvasHolder.cache.save()
            canvasHolder.cache.clipPath(clip, 1)
        }
        block.invoke(canvasHolder.cache)
        if (clip != null) {
            canvasHolder.cache.restore()
        }
        canvasHolder.cache.canvas = previousCanvas
        // The recording is closed only after the cache has its own canvas back, which finalises
        // the display list the block filled.
        renderNode.endRecording()
    }

    override val clipToOutline: Boolean
        get() = renderNode.getClipToOutline()

    override fun getMatrix(matrix: Matrix) {
        renderNode.getMatrix(matrix)
    }

    override fun setAmbientShadowColor(i: Int) {
        RenderNodeShadow.setAmbientShadowColor(renderNode, i)
    }

    override val bottom: Int
        get() = renderNode.getBottom()

    override fun setPivotX(f: Float) {
        RenderNodePivotX.setPivotX(renderNode, f)
    }

    override fun setPivotY(f: Float) {
        RenderNodePivotY.setPivotY(renderNode, f)
    }

    override fun setSpotShadowColor(i: Int) {
        RenderNodeSpotShadow.setSpotShadowColor(renderNode, i)
    }

    override fun setHasOverlappingRendering(z: Boolean) {
        RenderNodeOverlap.setHasOverlappingRendering(renderNode, z)
    }

    override fun setBlendMode(i: Int) {
        RenderNodeBlend.setBlendMode(renderNode, i)
    }

    override val elevation: Float
        get() = renderNode.getElevation()

    override val alpha: Float
        get() = renderNode.getAlpha()

    override fun setRotationZ(f: Float) {
        RenderNodeRotationZ.setRotationZ(renderNode, f)
    }

    override fun setTranslationX(f: Float) {
        RenderNodeTranslation.setTranslationX(renderNode, f)
    }

    override fun setTranslationY(f: Float) {
        RenderNodeScaler.setTranslationY(renderNode, f)
    }

    override fun setScaleX(f: Float) {
        RenderNodeScaleX.setScaleX(renderNode, f)
    }

    override fun setScaleY(f: Float) {
        RenderNodeScaleY.setScaleY(renderNode, f)
    }

    override val height: Int
        get() = renderNode.getHeight()

    override val width: Int
        get() = renderNode.getWidth()

    override fun setRotationX(f: Float) {
        RenderNodeRotation.setRotationX(renderNode, f)
    }

    override fun clearRenderEffect() {
        // Render effects exist only from API 31, so on older versions this call does nothing.
        if (Build.VERSION.SDK_INT >= 31) {
            RenderNodeEffect.clear(renderNode, null)
        }
    }

    override fun setCameraDistance(f: Float) {
        RenderNodeCamera.setCameraDistance(renderNode, f)
    }

    override fun setRotationY(f: Float) {
        RenderNodeRotationY.setRotationY(renderNode, f)
    }

    override fun setAlphaFactor(f: Float) {
        RenderNodeAlphaFactor.setAlphaFactor(renderNode, f)
    }

    override val left: Int
        get() = renderNode.getLeft()

    override fun discardDisplayList() {
        renderNode.discardDisplayList()
    }

    /**
     * The checks run in order. A value for which both hasFlag(i, 1) and hasFlag(i, 2) hold takes
     * the first branch, and a value for which neither holds disables both the hardware and
     * software layer helpers.
     */
    override fun applyLayerType(i: Int) {
        if (hasFlag(i, 1)) {
            RenderNodeCompat.enableCompositingLayer(renderNode)
            RenderNodeSoftwareLayer.disable(renderNode)
        } else if (hasFlag(i, 2)) {
            RenderNodeHardwareLayer.disable(renderNode)
            RenderNodeHardwareLayerEnabler.enable(renderNode)
        } else {
            RenderNodeHardwareLayer.disable(renderNode)
            RenderNodeSoftwareLayer.disable(renderNode)
        }
    }

    override fun hasDisplayList(): Boolean {
        return renderNode.hasDisplayList()
    }

    override fun setOutline(outline: Outline?) {
        RenderNodeOutline.setOutline(renderNode, outline)
    }

    override val right: Int
        get() = renderNode.getRight()

    override fun drawInto(canvas: Canvas) {
        // Replays the display list last recorded by record into canvas; nothing new is drawn here.
        canvas.drawRenderNode(renderNode)
    }

    override fun setClipToBounds(z: Boolean) {
        RenderNodeClip.setClipToBounds(renderNode, z)
    }

    override fun setPosition(i: Int, i1: Int, i2: Int, i3: Int): kotlin.Boolean {
        // Passes on RenderNode.setPosition's result, which is true only when the bounds actually
        // changed.
        return renderNode.setPosition(i, i1, i2, i3)
    }

    override fun setTranslationZ(f: Float) {
        RenderNodeTranslationZ.setTranslationZ(renderNode, f)
    }

    override fun setTintColor(i: Int) {
        RenderNodeTint.setTintColor(renderNode, i)
    }

    override fun isTransformValid(): kotlin.Boolean {
        return RenderNodeTransform.isTransformValid(renderNode)
    }

    override val clipToBounds: Boolean
        get() = renderNode.getClipToBounds()
}
