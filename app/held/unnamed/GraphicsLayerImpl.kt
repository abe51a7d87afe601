/*
 * Implements a graphics layer on one RenderNode. Each setter stores its value in a private field,
 * which the getter returns, and also writes it to the node. record points the shared draw scope at
 * the node's recording canvas while a draw block runs, and draw replays the result onto a native
 * canvas. Clipping is derived from the clip flag plus whether an outline is set.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.RenderNode
import android.os.Build
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * A [GraphicsLayer] that records its drawing into a [RenderNode].
 */
class GraphicsLayerImpl : GraphicsLayer {

    /**
     * Created on the first getMatrix call and reused after that, so each call overwrites the same
     * instance.
     */
    private var mMatrix: Matrix? = null

    /**
     * Set by setOutline; together with clip it decides which of the two node clip modes is on.
     */
    private var outlineIsProvided = false

    private var translationX = 0f
    private var translationY = 0f
    private var shadowElevation = 0f
    private var rotationX = 0f
    private var rotationY = 0f
    private var rotationZ = 0f

    /**
     * clip is what the caller asked for; the other two record what was last pushed to the node, so
     * updateClip can skip unchanged writes.
     */
    private var clip = false
    private var clipToBounds = false
    private var clipToOutline = false

    internal val canvasHolder = CacheHolder()

    /**
     * A [DrawScope] that is used to re-draw dirty layer
     */
    internal val drawScope = DrawScope()

    private val renderNode: RenderNode = RenderNodeFactory.create()
    /**
     * Packed size from the last setPosition; record copies it into the draw context, so recording
     * before any setPosition uses 0.
     */
    private var size = 0L

    /**
     * Relies on renderNode being declared above it, since initializers run in order; applying
     * strategy 0 matches compositingStrategy's initial value.
     */
    init {
        RenderNodeUtils2.disableClipToBounds(renderNode)
        applyCompositingStrategy(renderNode, 0)
    }

    private var alpha = 1f
    /**
     * Never reassigned, so setCompositingStrategy's blend-mode test always sees the same value.
     */
    private val blendMode = 3
    private var scaleX = 1f
    private var scaleY = 1f
    private var ambientShadowColor = ColorDefaults.shadowColor
    private var spotShadowColor = ambientShadowColor
    private var cameraDistance = 8f
    private var compositingStrategy = 0

    override fun getCompositingStrategy(): Int = compositingStrategy

    override fun getRotationY(): Float = rotationY

    override fun getRotationZ(): Float = rotationZ

    override fun getAmbientShadowColor(): Long = ambientShadowColor

    override fun getSpotShadowColor(): Long = spotShadowColor

    override fun getCameraDistance(): Float = cameraDistance

    /**
     * Returns the shared cached matrix filled with the node's current transform; a caller holding
     * it sees it overwritten by the next call.
     */
    override fun getMatrix(): Matrix = (mMatrix ?: Matrix().also { mMatrix = it }).apply {
        renderNode.getMatrix(this)
    }

    override fun getScaleX(): Float = scaleX

    override fun draw(canvas: CanvasBase) {
        val c = canvas.nativeCanvas
        c.drawRenderNode(renderNode)
    }

    /**
     * Swaps the cache's canvas for the node's recording canvas, fills the draw context with this
     * call's density, direction, layer and stored size, runs drawBlock, then restores the previous
     * canvas. endRecording sits in finally so the recording is closed even when drawBlock throws.
     */
    override fun record(
        density: DensityConverter,
        layoutDirection: LayoutDirection,
        block: RenderLayer,
        drawBlock: (DrawScope) -> Unit
    ) {
        val drawScope = drawScope
        val node = renderNode
        val canvas = node.beginRecording()
        try {
            with(canvasHolder) {
                val target = cache
                val oldCanvas = target.canvas
                target.canvas = canvas
                with(drawScope.drawContext) {
                    this.density = density
                    this.layoutDirection = layoutDirection
                    this.layer = block
                    this.size = this@GraphicsLayerImpl.size
                    this.canvas = target
                }
                drawBlock(drawScope)
                cache.canvas = oldCanvas
            }
        } finally {
            node.endRecording()
        }
    }

    /**
     * The offset is packed; when CanvasUtils2 reports it infinite, the node's pivot is reset
     * instead of being set from its X and Y.
     */
    override fun setPivotOffset(value: Long) {
        if (CanvasUtils2.isInfinite(value)) {
            RenderNodePivot.reset(renderNode)
        } else {
            RenderNodePivotX.set(renderNode, Offset.getX(value))
            RenderNodePivotY.set(renderNode, Offset.getY(value))
        }
    }

    override fun getTranslationY(): Float = translationY

    override fun release() = Unit

    override fun getTranslationX(): Float = translationX

    override fun getRotationX(): Float = rotationX

    /**
     * The stored value is always what getCompositingStrategy returns, but the node gets strategy 1
     * unless the value differs from 1 and the blend-mode test passes, in which case it gets the
     * value itself.
     */
    override fun setCompositingStrategy(value: Int) {
        this.compositingStrategy = value
        val isOffscreen = CompositingStrategyHelper.isSame(value, 1)
        val node = renderNode
        if (!isOffscreen && BlendModeHelper.isSame(blendMode, 3)) {
            applyCompositingStrategy(node, compositingStrategy)
        } else {
            applyCompositingStrategy(node, 1)
        }
    }

    override fun getShadowElevation(): Float = shadowElevation

    override fun getScaleY(): Float = scaleY

    override fun getAlpha(): Float = alpha

    override fun isClip(): Boolean = clip

    override fun setAlpha(value: Float) {
        this.alpha = value
        RenderNodeAlpha.set(renderNode, value)
    }

    override fun destroy() = Unit

    override fun setTranslationY(value: Float) {
        this.translationY = value
        RenderNodeTranslationY.set(renderNode, value)
    }

    override fun setScaleX(value: Float) {
        this.scaleX = value
        RenderNodeScaleX.set(renderNode, value)
    }

    override fun setCameraDistance(value: Float) {
        this.cameraDistance = value
        RenderNodeCameraDistance.set(renderNode, value)
    }

    override fun setRotationX(value: Float) {
        this.rotationX = value
        RenderNodeRotationX.set(renderNode, value)
    }

    override fun setRotationY(value: Float) {
        this.rotationY = value
        RenderNodeRotationY.set(renderNode, value)
    }

    /**
     * Only on SDK 31 and above; on older releases the call does nothing.
     */
    override fun clearLayer() {
        if (Build.VERSION.SDK_INT >= 31) {
            RenderNodeHelper.releaseDisplayList(renderNode, null)
        }
    }

    override fun setRotationZ(value: Float) {
        this.rotationZ = value
        RenderNodeRotationZ.set(renderNode, value)
    }

    override fun setScaleY(value: Float) {
        this.scaleY = value
        RenderNodeScaleY.set(renderNode, value)
    }

    override fun setTranslationX(value: Float) {
        this.translationX = value
        RenderNodeTranslationX.set(renderNode, value)
    }

    /**
     * Example: clip true with an outline set gives clipToBounds false and clipToOutline true; clip
     * false turns both off whatever the outline.
     */
    fun updateClip() {
        val clipToBounds = clip && !outlineIsProvided
        val clipToOutline = clip && outlineIsProvided
        if (clipToBounds != this.clipToBounds) {
            this.clipToBounds = clipToBounds
            RenderNodeClipToBounds.set(renderNode, clipToBounds)
        }
        if (clipToOutline != this.clipToOutline) {
            this.clipToOutline = clipToOutline
            RenderNodeClipToOutline.set(renderNode, clipToOutline)
        }
    }

    override fun discardDisplayList() {
        renderNode.discardDisplayList()
    }

    override fun hasDisplayList(): Boolean = renderNode.hasDisplayList()

    /**
     * Passing null clears the outline flag, so an active clip falls back to bounds clipping.
     */
    override fun setOutline(outline: Outline?) {
        RenderNodeOutline.set(renderNode, outline)
        outlineIsProvided = outline != null
        updateClip()
    }

    /**
     * The getter keeps the full Long, while the node gets the Int that ColorPacking.toHighInt
     * derives from it.
     */
    override fun setAmbientShadowColor(value: Long) {
        this.ambientShadowColor = value
        RenderNodeAmbientShadowColor.set(renderNode, ColorPacking.toHighInt(value))
    }

    override fun setClip(value: Boolean) {
        this.clip = value
        updateClip()
    }

    override fun setSpotShadowColor(value: Long) {
        this.spotShadowColor = value
        RenderNodeSpotShadowColor.set(renderNode, ColorPacking.toHighInt(value))
    }

    override fun getBlendMode(): Int = blendMode

    override fun setShadowElevation(value: Float) {
        this.shadowElevation = value
        RenderNodeElevation.set(renderNode, value)
    }

    override fun flush() = Unit

    /**
     * Example: x 10, y 20 and a size of width 100, height 50 give bounds left 10, top 20, right
     * 110, bottom 70.
     */
    override fun setPosition(
        x: Int,
        size: Long,
        y: Int
    ) {
        // The size packs the width into the high 32 bits and the height into the low 32 bits.
        RenderNodePosition.set(
            renderNode,
            x,
            y,
            (size shr 32).toInt() + x,
            (size and 0xffffffffL).toInt() + y
        )
        this.size = SizeConversions.toSize(size)
    }

    companion object {
        /**
         * Strategy 1 turns the compositing layer and overlapping rendering on, 2 turns both off,
         * and any other value turns the layer off but overlapping rendering on.
         */
        @JvmStatic
        fun applyCompositingStrategy(node: RenderNode, strategy: Int) {
            if (CompositingStrategyHelper.isSame(strategy, 1)) {
                CompositingLayerOn.applyTo(node)
                OverlappingRenderingOn.applyTo(node)
            } else if (CompositingStrategyHelper.isSame(strategy, 2)) {
                CompositingLayerOff.applyTo(node)
                OverlappingRenderingOff.applyTo(node)
            } else {
                CompositingLayerOff.applyTo(node)
                OverlappingRenderingOn.applyTo(node)
            }
        }
    }
}
