package unnamed

import android.view.View

/**
 * PointTransformer implementation for [View]. Builds, in the given matrix, the transform from
 * coordinates local to the given view to window coordinates.
 */
internal class ViewPointMapper(private val matrix: FloatArray) : PointTransformer {

    /**
     * Reused by getLocationInWindow on every call, so mapping allocates no array.
     */
    private val location = IntArray(2)

    override fun transformPoints(
        view: View,
        points: FloatArray
    ) {
        // Points start as the identity, and each level of the hierarchy then multiplies in its own
        // transform.
        MatrixOps.reset(points)
        mapToRoot(view, points)
    }

    /**
     * Recursing first reaches the root before anything is applied, so ancestor transforms come
     * before this view's; applying them after would compose in the wrong order.
     */
    private fun mapToRoot(view: View, points: FloatArray) {
        val parent = view.parent
        if (parent is View) mapToRoot(parent, points)

        if (parent is View) {
            // start with invert of scroll
            MatrixOps.reset(matrix)
            // The view's own scroll is undone, then its offset added: left 10 with scrollX 4 moves
            // x by a net 6.
            MatrixOps.translate(matrix, -view.scrollX.toFloat(), -view.scrollY.toFloat(), 0f)
            MatrixMath.timesAssign(points, matrix)

            // add view coordinate
            MatrixOps.reset(matrix)
            MatrixOps.translate(matrix, view.left.toFloat(), view.top.toFloat(), 0f)
            MatrixMath.timesAssign(points, matrix)
        } else {
            // The topmost View has no View parent, so its window location takes the place of
            // left/top.
            view.getLocationInWindow(location)

            val currentScrollX = view.scrollX
            val currentScrollY = view.scrollY

            // start with invert of scroll
            MatrixOps.reset(matrix)
            MatrixOps.translate(matrix, -currentScrollX.toFloat(), -currentScrollY.toFloat(), 0f)
            MatrixMath.timesAssign(points, matrix)

            // add view coordinate
            MatrixOps.reset(matrix)
            MatrixOps.translate(matrix, location[0].toFloat(), location[1].toFloat(), 0f)
            MatrixMath.timesAssign(points, matrix)
        }

        // The view's own transform is applied last, and skipped when it is the identity.
        val viewMatrix = view.matrix
        if (!viewMatrix.isIdentity) {
            MatrixConversions.copyInto(viewMatrix, matrix)
            MatrixMath.timesAssign(points, matrix)
        }
    }
}
