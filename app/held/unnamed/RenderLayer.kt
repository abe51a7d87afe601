/*
 * Wraps a GraphicsLayer together with its outline, clip shape, recording and drawing state.
 * Outline geometry comes in through updateOutlineIfChanged, which marks the layer dirty and
 * rebuilds the Android Outline in updateOutline. getClipShape builds and caches the matching
 * ClipShape from the same fields. recordDrawing records drawBlock and afterwards releases the
 * layers referenced before it, through ownerSet and decrementLayerCount; discardLayers in turn
 * releases a layer's own references once its count is zero. Most setters skip the call when the
 * graphics layer already reports the value, and drawLayer saves the canvas, sometimes into a
 * layer, then applies position and matrix.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Outline
import android.os.Build
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.drawscope.DrawScope

// Packed pair of NaN floats that marks an unspecified size or offset.
private const val UNSPECIFIED = 9205357640488583168L

// High bit of every metadata byte; a slot is occupied when its byte is below 0x80.
private const val SLOT_HIGH_BITS = -9187201950435737472L

class RenderLayer(@JvmField val graphicsLayer: GraphicsLayer) {
    /**
     * Android Outline reused across updateOutline calls and created only when first needed.
     */
    @JvmField var outline: Outline? = null
    /**
     * Corner radius of the round-rect outline, stored by updateOutlineIfChanged and compared there
     * to detect a change.
     */
    @JvmField var cornerRadius: Float = 0f
    /**
     * ClipShape built by getClipShape; updateOutlineIfChanged nulls it so the next call rebuilds
     * it from the current geometry.
     */
    @JvmField var outlineCache: ClipShape? = null
    /**
     * When non-null, this path takes precedence over the round-rect geometry in both updateOutline
     * and getClipShape.
     */
    @JvmField var outlinePath: BrushStyle? = null
    @JvmField var layerPath: AndroidPath? = null
    /**
     * Set to true when a non-convex path meets SDK 28 or lower, or when the built outline reports
     * it cannot clip; updateOutlineIfChanged resets it.
     */
    @JvmField var clipEnabled: Boolean = false
    /**
     * Paint used by saveLayer in drawLayer, created on first use.
     */
    @JvmField var layerPaint: LayerPaint? = null
    /**
     * Lowered by decrementLayerCount; discardLayers acts only when it is zero.
     */
    @JvmField var layerCount: Int = 0
    /**
     * With this false, discardLayers does nothing at all.
     */
    @JvmField var hasLayer: Boolean = false
    @JvmField var density: DensityConverter = DefaultDensity
    @JvmField var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    @JvmField var drawBlock: (DrawScope) -> Unit = EmptyDrawBlock
    /**
     * Starts true so the first updateOutline call builds the outline; updateOutline clears it when
     * it finishes.
     */
    @JvmField var isDirty: Boolean = true
    /**
     * Holds the outline's packed offset as stored by updateOutlineIfChanged; updateOutline and
     * getClipShape read its X and Y through Offset.
     */
    @JvmField var size: Long = 0L
    /**
     * Outline size stored by updateOutlineIfChanged; while it is UNSPECIFIED the outline size
     * comes from sizeCache instead.
     */
    @JvmField var pivot: Long = UNSPECIFIED
    /**
     * Tracks the layers this one references: a single current one and a set, both moved to pending
     * slots while recording.
     */
    @JvmField val ownerSet: PendingQueueState = PendingQueueState()

    init {
        // Clipping starts off, so updateOutline clears the outline unless shadow elevation is
        // positive or clipping is turned on later.
        graphicsLayer.setClip(false)
    }

    /**
     * Packed integer position: left in the high 32 bits, top in the low 32, as drawLayer unpacks
     * it.
     */
    @JvmField var topLeft: Long = 0L
    /**
     * Packed integer size, width in the high and height in the low 32 bits; converted with
     * ParcelWriter2.toSize for outlines.
     */
    @JvmField var sizeCache: Long = 0L
    /**
     * Last value passed to setSize, kept so a repeated value can be skipped.
     */
    @JvmField var ambientShadow: Long = UNSPECIFIED

    fun updateOutline() {
        if (this.isDirty) {
            val graphicsLayer = this.graphicsLayer
            // With no clip and no positive shadow elevation no outline is needed, so it is
            // removed.
            if (!graphicsLayer.isClip() && !(graphicsLayer.getShadowElevation() > 0.0f)) {
                graphicsLayer.setOutline(null)
            } else {
                val outlinePath = this.outlinePath
                if (outlinePath != null) {
                    var androidOutline = this.outline
                    if (androidOutline == null) {
                        androidOutline = Outline()
                        this.outline = androidOutline
                    }
                    val sdkInt = Build.VERSION.SDK_INT
                    // On SDK 28 and below a non-convex path is not used as the outline: the
                    // outline is emptied, clipEnabled is set and the display list is discarded.
                    if (sdkInt <= 28 && !outlinePath.isConvex()) {
                        val outline = this.outline
                        if (outline != null) {
                            outline.setEmpty()
                        }
                        this.clipEnabled = true
                        graphicsLayer.discardDisplayList()
                    } else {
                        // Above SDK 30 the path goes through OutlinePathHelper; on 29 and 30 it
                        // must be an AndroidPath so its internal path can be set as a convex path,
                        // otherwise this throws.
                        if (sdkInt > 30) {
                            OutlinePathHelper.setPath(androidOutline, outlinePath)
                        } else {
                            if (outlinePath !is AndroidPath) {
                                throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                            }
                            androidOutline.setConvexPath(outlinePath.internalPath)
                        }
                        this.clipEnabled = !androidOutline.canClip()
                    }
                    this.outlinePath = outlinePath
                    // Outline alpha follows the layer alpha as read at rebuild time, on both
                    // branches.
                    androidOutline.setAlpha(graphicsLayer.getAlpha())
                    graphicsLayer.setOutline(androidOutline)
                } else {
                    var androidOutline = this.outline
                    if (androidOutline == null) {
                        androidOutline = Outline()
                        this.outline = androidOutline
                    }
                    // Size comes from sizeCache unless a size was stored; for example offset (10,
                    // 20), size 100×50 and radius 8 give setRoundRect(10, 20, 110, 70, 8) once the
                    // edges are rounded.
                    var outlineSize = ParcelWriter2.toSize(this.sizeCache)
                    val offset = this.size
                    val pivot = this.pivot
                    if (pivot != UNSPECIFIED) {
                        outlineSize = pivot
                    }
                    androidOutline.setRoundRect(
                        Math.round(Offset.getX(offset)),
                        Math.round(Offset.getY(offset)),
                        Math.round(Size.getWidth(outlineSize) + Offset.getX(offset)),
                        Math.round(Size.getHeight(outlineSize) + Offset.getY(offset)),
                        this.cornerRadius,
                    )
                    androidOutline.setAlpha(graphicsLayer.getAlpha())
                    graphicsLayer.setOutline(androidOutline)
                }
            }
        }
        this.isDirty = false
    }

    fun discardLayers() {
        // Releasing is recursive, because each decrementLayerCount below calls discardLayers on
        // that layer in turn.
        if (this.hasLayer) {
            if (this.layerCount != 0) {
                return
            }
            val ownerSet = this.ownerSet
            val current = ownerSet.current
            // Clearing current after decrementing keeps a later call from decrementing the same
            // layer again.
            if (current != null) {
                current.decrementLayerCount()
                ownerSet.current = null
            }
            val currentSet = ownerSet.currentSet
            if (currentSet != null) {
                // Visit every occupied slot of the set.
                val elements = currentSet.elements
                val metadata = currentSet.metadata
                // Metadata is walked word by word from index 0 to size - 2; an array with fewer
                // than two words is skipped.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Each word holds eight slot bytes; the group is skipped when every byte
                        // has its high bit set and its low bit clear, so none of its slots is
                        // occupied.
                        if (((slot.inv() shl 7) and slot and SLOT_HIGH_BITS) != SLOT_HIGH_BITS) {
                            // This is 8 for every word before lastIndex and 7 at lastIndex: with
                            // lastIndex 2, i = 0 gives inv(-2) = 1, ushr 31 = 0, so 8, while i = 2
                            // gives inv(0) = -1, ushr 31 = 1, so 7.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A low byte below 128 marks an occupied slot, whose element sits
                                // at index 8·i + j; shifting right by 8 brings the next slot byte
                                // down.
                                if ((0xffL and slot) < 128L) {
                                    (elements[(i shl 3) + j] as RenderLayer).decrementLayerCount()
                                }
                                slot = slot shr 8
                            }
                            // The count is below 8 only on the last word, so the walk ends there.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                // The set is emptied after the walk so a later discard does not decrement the same
                // layers again.
                currentSet.clear()
            }
            this.graphicsLayer.flush()
        }
    }

    fun getClipShape(): ClipShape {
        var clipShape = this.outlineCache
        val outlinePath = this.outlinePath
        // The shape is cached until updateOutlineIfChanged clears it; a path gives a Generic
        // shape.
        if (clipShape == null) {
            if (outlinePath != null) {
                clipShape = ClipShape.Generic(outlinePath)
                this.outlineCache = clipShape
            } else {
                // Uses the same geometry as updateOutline but without rounding: offset (10, 20),
                // size 100×50 and radius 8 give a Rounded shape from (10, 20) to (110, 70) with
                // four 8×8 corners, and a radius of 0 or below gives a Rectangle.
                var outlineSize = ParcelWriter2.toSize(this.sizeCache)
                val offset = this.size
                val pivot = this.pivot
                if (pivot != UNSPECIFIED) {
                    outlineSize = pivot
                }
                val left = Offset.getX(offset)
                val top = Offset.getY(offset)
                val right = Size.getWidth(outlineSize) + left
                val bottom = Size.getHeight(outlineSize) + top
                val radius = this.cornerRadius
                if (radius > 0.0f) {
                    val packedRadius = CornerRadii.of(radius, radius)
                    val corner = CornerRadii.of(CornerRadiusValues.getX(packedRadius), CornerRadiusValues.getY(packedRadius))
                    clipShape = ClipShape.Rounded(RoundedRect(left, top, right, bottom, corner, corner, corner, corner))
                } else {
                    clipShape = ClipShape.Rectangle(BoundsRect(left, top, right, bottom))
                }
                this.outlineCache = clipShape
            }
        }
        return clipShape
    }

    fun layerSize(): Long {
        return this.sizeCache
    }

    fun layerTopLeft(): Long {
        return this.topLeft
    }

    fun decrementLayerCount() {
        // Releases one reference; once the count is zero and hasLayer is set, discardLayers
        // releases this layer's own references.
        this.layerCount -= 1
        this.discardLayers()
    }

    fun recordDrawing() {
        val ownerSet = this.ownerSet
        // pendingItem takes the current item, and currentSet's contents move into pendingSet,
        // leaving currentSet empty for this recording.
        ownerSet.pendingItem = ownerSet.current
        val currentSet = ownerSet.currentSet
        if (currentSet != null && currentSet.isNotEmpty()) {
            var pendingSet = ownerSet.pendingSet
            if (pendingSet == null) {
                pendingSet = LayerSetFactory.create()
                ownerSet.pendingSet = pendingSet
            }
            pendingSet.addAll(currentSet)
            currentSet.clear()
        }
        // isRecording is true only while record runs.
        ownerSet.isRecording = true
        this.graphicsLayer.record(this.density, this.layoutDirection, this, this.drawBlock)
        ownerSet.isRecording = false
        // The earlier references are released only after record returns, so each still counts
        // during recording.
        val pendingItem = ownerSet.pendingItem
        if (pendingItem != null) {
            pendingItem.decrementLayerCount()
        }
        val pendingSet = ownerSet.pendingSet
        if (pendingSet != null && pendingSet.isNotEmpty()) {
            // Visit every occupied slot of the set.
            val elements = pendingSet.elements
            val metadata = pendingSet.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    if (((slot.inv() shl 7) and slot and SLOT_HIGH_BITS) != SLOT_HIGH_BITS) {
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            if ((0xffL and slot) < 128L) {
                                (elements[(i shl 3) + j] as RenderLayer).decrementLayerCount()
                            }
                            slot = slot shr 8
                        }
                        if (count != 8) {
                            break
                        }
                    }
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }
            // pendingSet is cleared but kept for reuse by the next recording.
            pendingSet.clear()
        }
    }

    fun setAlpha(f: Float) {
        // Skips the call when the graphics layer already has this alpha; most setters below follow
        // the same pattern.
        if (this.graphicsLayer.getAlpha() == f) return
        this.graphicsLayer.setAlpha(f)
    }

    fun setAmbientShadow(newValue: Long) {
        if (ColorValue.areEqual(newValue, this.graphicsLayer.getPivotOffset())) return
        this.graphicsLayer.setPivotOffset(newValue)
    }

    fun setCameraDistance(f: Float) {
        if (this.graphicsLayer.getCameraDistance() == f) return
        this.graphicsLayer.setCameraDistance(f)
    }

    fun setBlendMode(n: Int) {
        if (CompositingStrategy.areEqual(this.graphicsLayer.getCompositingStrategy(), n)) return
        this.graphicsLayer.setBlendMode(n)
    }

    fun setSize(size: Long) {
        // Compares against the cached ambientShadow field instead of the graphics layer, and
        // updates that field before forwarding.
        if (Offset.areEqual(this.ambientShadow, size)) return
        this.ambientShadow = size
        this.graphicsLayer.setSize(size)
    }

    fun resetRenderEffect() {
        val graphicsLayer = this.graphicsLayer
        graphicsLayer.getRenderEffect()
        // Both sides are null, so the effect is never reapplied.
        if (null != null) {
            graphicsLayer.applyRenderEffect()
        }
    }

    fun setRotationX(f: Float) {
        if (this.graphicsLayer.getRotationX() == f) return
        this.graphicsLayer.setRotationX(f)
    }

    fun setRotationY(f: Float) {
        if (this.graphicsLayer.getRotationY() == f) return
        this.graphicsLayer.setRotationY(f)
    }

    fun setRotationZ(f: Float) {
        if (this.graphicsLayer.getRotationZ() == f) return
        this.graphicsLayer.setRotationZ(f)
    }

    fun updateOutlineIfChanged(offset: Long, radius: Float, outlineSize: Long) {
        // Equal offset, size and radius return early only when no outline path is set; otherwise
        // the path is dropped and the round-rect geometry is rebuilt.
        val bl = Offset.areEqual(this.size, offset) && Size.areEqual(this.pivot, outlineSize) && this.cornerRadius == radius
        if (bl) {
            if (this.outlinePath == null) return
        }
        // Resets the caches and sets isDirty, so updateOutline really rebuilds and getClipShape
        // recomputes.
        this.outlineCache = null
        this.outlinePath = null
        this.isDirty = true
        this.clipEnabled = false
        this.size = offset
        this.pivot = outlineSize
        this.cornerRadius = radius
        this.updateOutline()
    }

    fun setScaleX(f: Float) {
        if (this.graphicsLayer.getScaleX() == f) return
        this.graphicsLayer.setScaleX(f)
    }

    fun setScaleY(f: Float) {
        if (this.graphicsLayer.getScaleY() == f) return
        this.graphicsLayer.setScaleY(f)
    }

    fun setPivotOffset(newValue: Long) {
        if (ColorValue.areEqual(newValue, this.graphicsLayer.getPosition())) return
        this.graphicsLayer.setPosition(newValue)
    }

    fun setTranslationX(f: Float) {
        if (this.graphicsLayer.getTranslationX() == f) return
        this.graphicsLayer.setTranslationX(f)
    }

    fun drawLayer(androidCanvas: Canvas) {
        val topLeft = this.topLeft
        // Both packed values are unpacked as ints: topLeft (5 << 32) | 7 and sizeCache (100 << 32)
        // | 40 give left 5, top 7, right 105 and bottom 47.
        val left = (topLeft shr 32).toInt().toFloat()
        val top = (topLeft and 0xffffffffL).toInt().toFloat()
        val sizeCache = this.sizeCache
        val right = (sizeCache shr 32).toInt() + left
        val bottom = top + (sizeCache and 0xffffffffL).toInt()
        val graphicsLayer = this.graphicsLayer
        val alpha = graphicsLayer.getAlpha()
        graphicsLayer.release()
        val uniqueId = graphicsLayer.getUniqueId()
        // A plain save is used only when alpha is at least 1, the unique id equals 3 and the
        // compositing strategy is not 1; otherwise saveLayer over those bounds applies the alpha
        // and uses the unique id as the blend mode.
        if (!(alpha < 1.0f) && BlendModes.areEqual(uniqueId, 3) && !CompositingStrategy.areEqual(graphicsLayer.getCompositingStrategy(), 1)) {
            androidCanvas.save()
        } else {
            var layerPaint = this.layerPaint
            if (layerPaint == null) {
                layerPaint = PaintFactory.createPaint()
                this.layerPaint = layerPaint
            }
            layerPaint.setAlpha(alpha)
            layerPaint.setBlendMode(uniqueId)
            layerPaint.setColorFilter(null)
            androidCanvas.saveLayer(left, top, right, bottom, layerPaint.nativePaint)
        }
        // Moves the origin to the layer's top-left and applies the layer matrix; this method does
        // not restore the save it made.
        androidCanvas.translate(left, top)
        androidCanvas.concat(graphicsLayer.getMatrix())
    }
}
