/*
 * Shifts a rectangle by the top-left corner of the coordinates' local bounding box.
 */
package unnamed

internal fun measureOffset(
    measureScope: IntrinsicMeasureScope,
    coordinates: LayoutCoordinates,
    size: Rect2,
): Rect2 {
    val bbox = measureScope.localBoundingBoxOf(coordinates, false)
    val minX = bbox.left
    val minY = bbox.top
    return size.translateBy(packFloats(minX, minY))
}
