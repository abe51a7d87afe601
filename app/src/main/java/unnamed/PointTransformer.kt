/*
 * Transforms the given array of points with respect to a view; it returns nothing.
 */
package unnamed

import android.view.View

interface PointTransformer {
    fun transformPoints(view: View, points: FloatArray)
}
