/*
 * Wraps an android.graphics.PathMeasure for the FeedScrollHandler interface. Both length and
 * getSegment measure the path held by the wrapped PathMeasure, and setPath replaces that path.
 */
package unnamed

import android.graphics.PathMeasure

class AndroidPathMeasure(
    val pathMeasure: PathMeasure
) : FeedScrollHandler {
    override val length: Float
        get() = pathMeasure.length

    override fun getSegment(
        startDistance: Float,
        stopDistance: Float,
        destination: BrushStyle
    ): Boolean {
        if (destination !is AndroidPath) {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        val path = destination.internalPath
        // Passing true starts the copied segment with a moveTo, so the segment opens a new contour
        // in the destination.
        return pathMeasure.getSegment(startDistance, stopDistance, path, true)
    }

    override fun setPath(basePath: AndroidPath?) {
        val path = basePath?.internalPath
        pathMeasure.setPath(path, false)
    }
}
