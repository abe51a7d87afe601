/*
 * Before drawing, the layer's recording is made if it is empty. The draw is wrapped in optional
 * save-layer, native-canvas and clip saves, which are undone in reverse order. Inside a parent
 * layer, the layer is also added to the parent's dependencies, and new parent usages are counted.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws [RenderLayer] into the provided [DrawScope] scope.
 */
object NodeDrawer {

    @JvmStatic
    fun drawRenderNode(drawHelper: DrawScope, layer: RenderLayer) {
        var canvas: CanvasBase = drawHelper.drawContext().canvas
        val parentLayer: RenderLayer? = drawHelper.drawContext().parentLayer

        // A layer that reports hasLayer is skipped entirely, with no recording, clipping or
        // dependency tracking.
        if (layer.hasLayer) {
            return
        }

        val graphicsLayer = layer.graphicsLayer
        if (graphicsLayer.isRecordingEmpty()) {
            // Any Throwable from recording is swallowed, so drawing goes on with whatever the
            // layer holds.
            try {
                layer.recordDrawing()
            } catch (ignored: Throwable) {}
        }
        layer.updateOutline()

        var useSaveLayer = graphicsLayer.shadowElevation > 0f
        if (useSaveLayer) {
            canvas.saveLayer()
        }

        val nativeCanvas = CanvasUtils.asAndroidCanvas(canvas)
        val skipDrawingWithNativeCanvas = !nativeCanvas.isHardwareAccelerated

        if (skipDrawingWithNativeCanvas) {
            nativeCanvas.save()
            layer.drawLayer(nativeCanvas)
        }

        // Kotlin binds && before ||, so this reads as clipEnabled, or else a non-accelerated
        // canvas together with isClip.
        val clipToOutline = layer.clipEnabled || skipDrawingWithNativeCanvas && graphicsLayer.isClip
        if (clipToOutline) {
            canvas.save()

            when (val outline = layer.outline) {
                is LayerOutline.RectClip -> CanvasBase.clipRect(canvas, outline.bounds)
                is LayerOutline.RoundRectClip -> {
                    // An existing cached path is rewound and reused; only when none exists is a
                    // new one created and stored on the layer.
                    val path = layer.layerPath
                        ?.apply { rewind() } ?: PathFactory.createDefault()
                            .also { layer.layerPath = it }
                    path.setPath(outline.roundRect)
                    canvas.drawPath(path, 1)
                }
                is LayerOutline.PathClip -> canvas.drawPath(outline.path, 1)
                else -> {}
            }
        }

        if (parentLayer != null) {
            val tracker = parentLayer.ownerSet
            // One dependency stays in a single field until a second arrives; then both move into a
            // new set and the field is cleared.
            if (tracker.dirty) {
                val dependencies = tracker.dependencies
                if (dependencies != null) {
                    dependencies.add(layer)
                } else if (tracker.dependency != null) {
                    val newSet = SetFactory.emptySet<RenderLayer>()
                    newSet.add(tracker.dependency!!)
                    newSet.add(layer)
                    tracker.dependencies = newSet

                    tracker.dependency = null
                } else {
                    tracker.dependency = layer
                }

                // A layer found among the old dependencies was already counted, so only layers not
                // carried over raise parentLayerUsages.
                val oldDependencies = tracker.oldDependencies
                if (oldDependencies != null) {
                    if (!oldDependencies.remove(layer)) {
                        layer.parentLayerUsages++
                    }
                } else if (tracker.oldDependency === layer) {
                    tracker.oldDependency = null
                } else {
                    layer.parentLayerUsages++
                }

            } else {
                GmsFlagProvider.failWithMessage("Only add dependencies during a tracking")
                throw NullPointerException()
            }
        }

        graphicsLayer.draw(canvas)

        // Restores run in the reverse order of the saves, so each save is paired with its own
        // restore.
        if (clipToOutline) {
            canvas.restore()
        }

        if (useSaveLayer) {
            canvas.restoreLayer()
        }

        if (skipDrawingWithNativeCanvas) {
            nativeCanvas.restore()
        }
    }
}
