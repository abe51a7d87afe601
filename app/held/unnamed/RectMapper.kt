/*
 * Converts a layout node's local bounds to root coordinates by mapping its top-left and
 * bottom-right corners separately, then building a Rect2 from the two mapped points.
 */
package unnamed

object RectMapper {
    fun mapRect(coordinates: LayoutCoordinates): Rect2 {
        val boundsInLocal = coordinates.boundsOf()
        val topLeft = coordinates.localToRoot(offsetOf(boundsInLocal.left, boundsInLocal.top))
        val bottomRight = coordinates.localToRoot(offsetOf(boundsInLocal.right, boundsInLocal.bottom))
        return Rect2(
            topLeft.getX(),
            topLeft.getY(),
            bottomRight.getX(),
            bottomRight.getY()
        )
    }
}
