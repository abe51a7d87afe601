/*
 * Draws a path built from pathNodes, cut down to a trimmed window that phase can shift. The path
 * is drawn once with startBrush at alpha, then again with endBrush at progressAlpha using a cached
 * StrokeStyle. In applyTo, pathDirty forces the source path to be rebuilt and re-trimmed, while
 * needsRebuild only re-trims. Both flags are cleared after each draw, so callers must set them
 * again whenever nodes or trim values change.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

class DashedLinePainter : PathLinePainter() {
    var startBrush: Brush2? = null
    var strokeWidth = 0f
    var endBrush: Brush2? = null
    var trimStart: Float = 0.0f
    var trimEnd: Float = 1.0f
    var phase: Float = 0.0f
    var alpha: Float = 1.0f
    var pathNodes: List<PathNode> = EmptyList
    var progressAlpha: Float = 1.0f
    var strokeStyle: StrokeStyle? = null
    var strokeCap = 0
    var strokeJoin = 0
    var miterLimit = 4f
    var needsRebuild = false
    var pathDirty = true
    var strokeDirty = true
    val sourcePath = PathUtils.createPath()
    /**
     * Points at sourcePath itself while no trimming is set; rebuildPath swaps in a separate path
     * once trimming is needed.
     */
    var trimmedPath = sourcePath
    /**
     * Built without synchronization on first use, which only happens in rebuildPath when the trim
     * is not the full 0..1 range.
     */
    val pathMeasure = lazy(LazyThreadSafetyMode.NONE, PathFactory)

    override fun applyTo(drawHelper: DrawScope) {
        // Rebuild the source path from the nodes when they changed
        if (pathDirty) {
            PathArcUtils.appendPath(pathNodes, sourcePath)
            rebuildPath()
        } else if (needsRebuild) {
            rebuildPath()
        }
        // Cleared after every draw, so later frames reuse trimmedPath until a flag is set again.
        pathDirty = false
        needsRebuild = false

        startBrush?.let {
            drawHelper.drawPath(trimmedPath, it, alpha)
        }

        endBrush?.let {
            var strokeStyle = strokeStyle
            // A new StrokeStyle is built only when strokeDirty is set or none is cached, so
            // changing width, cap, join or miter requires setting strokeDirty.
            if (strokeDirty || strokeStyle == null) {
                strokeStyle = StrokeStyle(
                    width = strokeWidth,
                    miter = miterLimit,
                    cap = strokeCap,
                    join = strokeJoin
                )
                this.strokeStyle = strokeStyle
                strokeDirty = false
            }
            drawHelper.drawPath(trimmedPath, it, progressAlpha, strokeStyle)
        }
    }

    val pathHelper get() = pathMeasure.value

    fun rebuildPath() {
        val trimStart = trimStart
        val sourcePath = sourcePath
        if (trimStart == 0f && trimEnd == 1f) {
            trimmedPath = sourcePath
        } else {
            // The first partial trim gets its own path, so segments are never appended into the
            // source path.
            if (trimmedPath == sourcePath) {
                trimmedPath = PathUtils.createPath()
            } else {
                val size = trimmedPath.count()
                trimmedPath.rewind()
                trimmedPath.moveTo(size)
            }

            pathHelper.setPath(sourcePath)

            val length = pathHelper.length()

            // Example: with trimStart 0.25, trimEnd 0.75, phase 0.5 and length 200, start is 150
            // and end is 50. Because start > end, the wrap branch below copies 150..200 and then
            // 0..50.
            val start = ((trimStart + phase) % 1).times(length)
            val end = ((trimEnd + phase) % 1).times(length)

            if (start > end) {
                // Wrap around the contour, which means we have to create
                // a path that goes from start to length, then from 0 to end
                pathHelper.getSegment(start, length, trimmedPath)
                pathHelper.getSegment(0f, end, trimmedPath)
            } else {
                pathHelper.getSegment(start, end, trimmedPath)
            }
        }
    }

    /**
     * Shows the untrimmed source path, not the trimmed one.
     */
    override fun toString(): String = "${sourcePath}"
}
