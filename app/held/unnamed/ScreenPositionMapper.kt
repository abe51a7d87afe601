/*
 * Maps view points toward screen space. It builds a matrix from the view's global transform plus
 * the offset between its root's window and screen positions, then passes the matrix and points to
 * expandTo4x4.
 */
package unnamed

import android.graphics.Matrix
import android.view.View

class ScreenPositionMapper : PointTransformer {

    val mapToScreen: Matrix = Matrix()
    val location = IntArray(2)


    override fun transformPoints(view: View, points: FloatArray) {
        mapToScreen.reset()

        view.transformMatrixToGlobal(mapToScreen)

        // Climbs through parents while they are Views to reach the topmost view.
        var parent: View = view
        var nextParent = parent.parent

        while (nextParent is View) {
            parent = nextParent
            nextParent = parent.parent
        }


        parent.getLocationOnScreen(location)
        val rootX = location[0]
        val rootY = location[1]

        parent.getLocationInWindow(location)

        val windowX = location[0]
        val windowY = location[1]


        // Example: a root at screen (0, 80) and window (0, 0) adds a translation of (0, -80).
        mapToScreen.postTranslate((windowX - rootX).toFloat(), (windowY - rootY).toFloat())


        expandTo4x4(mapToScreen, points)
    }
}
