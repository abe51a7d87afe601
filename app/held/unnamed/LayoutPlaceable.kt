/*
 * Keeps a measured node's packed size and constraints in step with its clamped width, height and
 * centring offset, and places such nodes from a scope. setSize and setConstraints store a new
 * packed value and, only when it differs, call updateDimensions, which recomputes width, height
 * and position together. Every PlacementScope method first reports clipEnabled to the node through
 * notifyClipEnabled. It then adds the node's position to the caller's offset and hands the sum to
 * applyLayerClip or placeWithLayer.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

// A measured node: keeps its measured size and the constraints it was measured against, the size coerced
// into those constraints and the offset that centres the measured content in it. [PlacementScope] places
// nodes, mirroring the x position in right-to-left layouts.
abstract class LayoutPlaceable : SerializedValueSource {

    /**
     * Measured width clamped to the constraints' width range; recomputed by updateDimensions.
     */
    @JvmField
    var width: Int = 0

    @JvmField
    var height: Int = 0

    // Measured width in the high 32 bits, height in the low 32 bits.
    @JvmField
    var size: Long = SizePacking.packInts(0, 0)
    /**
     * Packed constraints, read through Constraints2; a change triggers updateDimensions via
     * setConstraints.
     */
    @JvmField
    var constraints: Long = Dimensions.defaultLimit
    /**
     * Packed x,y shift that centres the measured content inside the clamped size; every placement
     * method adds it to the requested offset.
     */
    @JvmField
    var position: Long = 0L

    /**
     * Returns the measured width from size, which can differ from the clamped width field.
     */
    fun getWidth(): Int = (size shr 32).toInt()

    fun updateDimensions() {
        // Example: measured 120 wide with max width 100 gives width 100; measured height 30 with
        // min height 50 gives height 50.
        width = (size shr 32).toInt().coerceIn(Constraints2.minWidth(constraints), Constraints2.maxWidth(constraints))
        height = (size and 0xffffffffL).toInt().coerceIn(Constraints2.minHeight(constraints), Constraints2.maxHeight(constraints))
        // Continuing the example, x is (100 - 120) / 2 = -10 and y is (50 - 30) / 2 = 10; Int
        // division truncates toward zero, so a difference of -5 gives -2.
        position = PackingUtils.packInts((width - (size shr 32).toInt()) / 2, (height - (size and 0xffffffffL).toInt()) / 2)
    }

    abstract fun applyLayerClip(position: Long, zIndex: Float, layerBlock: ((LayerScope) -> Unit)?)

    /**
     * The default ignores the layer and places with no layer block; subclasses may override it.
     */
    open fun placeWithLayer(position: Long, zIndex: Float, layer: RenderLayer) {
        applyLayerClip(position, zIndex, null)
    }

    /**
     * Skips the recompute when SlideScope.areEqual reports no change, so repeated equal sizes cost
     * nothing.
     */
    fun setSize(size: Long) {
        if (!SlideScope.areEqual(this.size, size)) {
            this.size = size
            updateDimensions()
        }
    }

    fun setConstraints(constraints: Long) {
        if (!Constraints2.areEqual(this.constraints, constraints)) {
            this.constraints = constraints
            updateDimensions()
        }
    }

    abstract class PlacementScope {

        /**
         * Passed to every BooleanValueListener node on each placement.
         */
        @JvmField
        var clipEnabled: Boolean = false

        fun getParentWidth(): Int {
            return getWidthValue()
        }

        abstract fun getLayoutDirection(): LayoutDirection

        abstract fun getWidthValue(): Int

        /**
         * Places at z index 0 with no layer block.
         */
        fun placeAtInt(place: LayoutPlaceable, x: Int, y: Int) {
            placeAtWithZIndex(place, x, y, 0f)
        }

        fun placeAtLong(place: LayoutPlaceable, offset: Long) {
            notifyClipEnabled(place)
            place.applyLayerClip(OffsetMath.add(offset, place.position), 0f, null)
        }

        fun placeLongWithTransform(place: LayoutPlaceable, offset: Long) {
            notifyClipEnabled(place)
            // Same as placeAtLong, but passes Dimensions.onEvent as the layer block.
            place.applyLayerClip(OffsetMath.add(offset, place.position), 0f, Dimensions.onEvent)
        }

        fun placeAtWithZIndex(place: LayoutPlaceable, x: Int, y: Int, zIndex: Float) {
            val pos = PackingUtils.packInts(x, y)
            notifyClipEnabled(place)
            place.applyLayerClip(OffsetMath.add(pos, place.position), zIndex, null)
        }

        fun placeWithLayerStatic(place: LayoutPlaceable, offset: Long, layer: RenderLayer) {
            placeWithLayerAt(0f, offset, layer, place)
        }

        /**
         * Takes zIndex first; placeWithLayerStatic passes 0.
         */
        fun placeWithLayerAt(zIndex: Float, offset: Long, layer: RenderLayer, place: LayoutPlaceable) {
            notifyClipEnabled(place)
            place.placeWithLayer(OffsetMath.add(offset, place.position), zIndex, layer)
        }

        fun placeRelativeWithRtl(place: LayoutPlaceable, x: Int, y: Int) {
            val pos = PackingUtils.packInts(x, y)
            // Mirrors x only when the direction is not Ltr and the parent width is non-zero.
            // Example: parent 300, node width 100, x 20 gives 300 - 100 - 20 = 180; y is kept.
            if (getLayoutDirection() != LayoutDirection.Ltr && getParentWidth() != 0) {
                val posX = getParentWidth() - place.width - (pos shr 32).toInt()
                notifyClipEnabled(place)
                place.applyLayerClip(OffsetMath.add(PackingUtils.packInts(posX, (pos and 0xffffffffL).toInt()), place.position), 0f, null)
            } else {
                notifyClipEnabled(place)
                place.applyLayerClip(OffsetMath.add(pos, place.position), 0f, null)
            }
        }

        fun placeRelativeWithTransform(place: LayoutPlaceable, x: Int, y: Int) {
            val pos = PackingUtils.packInts(x, y)
            if (getLayoutDirection() != LayoutDirection.Ltr && getParentWidth() != 0) {
                val posX = getParentWidth() - place.width - (pos shr 32).toInt()
                notifyClipEnabled(place)
                place.applyLayerClip(
                    OffsetMath.add(PackingUtils.packInts(posX, (pos and 0xffffffffL).toInt()), place.position),
                    0f,
                    Dimensions.onEvent,
                )
            } else {
                notifyClipEnabled(place)
                place.applyLayerClip(OffsetMath.add(pos, place.position), 0f, Dimensions.onEvent)
            }
        }

        fun placeRelativeWithLayer(
            place: LayoutPlaceable,
            x: Int,
            y: Int,
            function: ((LayerScope) -> Unit)?,
            mask: Int,
        ) {
            // Bit 8 of the mask selects the default layer block instead of the given one.
            val layerBlock = if ((mask and 8) != 0) Dimensions.onEvent else function
            // Same mirroring as placeRelativeWithRtl, applied to x and y directly without
            // unpacking.
            val pos = if (getLayoutDirection() != LayoutDirection.Ltr && getParentWidth() != 0) {
                PackingUtils.packInts(getParentWidth() - place.width - x, y)
            } else {
                PackingUtils.packInts(x, y)
            }
            notifyClipEnabled(place)
            place.applyLayerClip(OffsetMath.add(pos, place.position), 0f, layerBlock)
        }

        fun placeRelativeLong(place: LayoutPlaceable, offset: Long) {
            if (getLayoutDirection() != LayoutDirection.Ltr && getParentWidth() != 0) {
                val posX = getParentWidth() - place.width - (offset shr 32).toInt()
                notifyClipEnabled(place)
                place.applyLayerClip(OffsetMath.add(PackingUtils.packInts(posX, (offset and 0xffffffffL).toInt()), place.position), 0f, null)
            } else {
                notifyClipEnabled(place)
                place.applyLayerClip(OffsetMath.add(offset, place.position), 0f, null)
            }
        }

        fun placeRelativeLongWithTransform(place: LayoutPlaceable, offset: Long) {
            // Reads getWidthValue directly, which getParentWidth also returns, so mirroring
            // matches the other relative methods.
            if (getLayoutDirection() != LayoutDirection.Ltr && getWidthValue() != 0) {
                val posX = getWidthValue() - place.width - (offset shr 32).toInt()
                notifyClipEnabled(place)
                place.applyLayerClip(
                    OffsetMath.add(PackingUtils.packInts(posX, (offset and 0xffffffffL).toInt()), place.position),
                    0f,
                    Dimensions.onEvent,
                )
            } else {
                notifyClipEnabled(place)
                place.applyLayerClip(OffsetMath.add(offset, place.position), 0f, Dimensions.onEvent)
            }
        }

        fun placeRelativeLongWithLayer(place: LayoutPlaceable, offset: Long, layer: RenderLayer) {
            if (getLayoutDirection() != LayoutDirection.Ltr && getWidthValue() != 0) {
                val posX = getWidthValue() - place.width - (offset shr 32).toInt()
                notifyClipEnabled(place)
                place.placeWithLayer(OffsetMath.add(PackingUtils.packInts(posX, (offset and 0xffffffffL).toInt()), place.position), 0f, layer)
            } else {
                notifyClipEnabled(place)
                place.placeWithLayer(OffsetMath.add(offset, place.position), 0f, layer)
            }
        }

        /**
         * Called before each placement so a listening node sees the current clipEnabled before
         * applyLayerClip or placeWithLayer runs; other nodes are not told.
         */
        fun notifyClipEnabled(place: LayoutPlaceable) {
            if (place is BooleanValueListener) {
                place.onValueChanged(clipEnabled)
            }
        }
    }
}
