package unnamed

internal object HitTestUtils {

    /**
     * With no reusable paths, a path-based test allocates fresh working paths.
     */
    fun hitTest(area: ClipShape, x: Float, y: Float): Boolean {
        return hitTestWithPath(area, x, y, null, null)
    }

    /**
     * Checks whether a point lies inside the given shape.
     *
     * Rectangles are tested by their bounds. Rounded rectangles are tested by their
     * bounds and corner ellipses; when the corner radii overlap, the rounded rectangle
     * is converted to a path. Paths are tested by intersecting them with a tiny oval
     * around the point.
     *
     * @param area The shape geometry to test against (can be rect, roundRect, or path).
     * @param x The x-coordinate of the pointer or click.
     * @param y The y-coordinate of the pointer or click.
     * @param reusableOuter An optional reusable [BrushStyle] to reduce allocation.
     * @param reusableInner An optional reusable [BrushStyle] used for the roundRect path conversion
     * and as the intersection result.
     * @return `true` if the point lies within the area, `false` otherwise.
     */
    fun hitTestWithPath(
        area: ClipShape,
        x: Float,
        y: Float,
        reusableOuter: BrushStyle?,
        reusableInner: BrushStyle?,
    ): Boolean {
        when (area) {
            // Rectangle clip
            is ClipShape.RectClip -> {
                val rect = area.rect
                // Left and top edges are inclusive, right and bottom exclusive; for a rect
                // spanning 0 to 10, x = 0 hits and x = 10 misses.
                return x >= rect.left && x < rect.right && y >= rect.top && y < rect.bottom
            }
            // Rounded rect clip
            is ClipShape.RoundRectClip -> {
                val eR = area.roundRect
                // The same half-open bounds check runs first, so points outside miss before any
                // corner test.
                if (x < eR.left || x >= eR.right || y < eR.top || y >= eR.bottom) return false

                // Complex when two radii on one side add up to more than that side, e.g. top radii
                // 6 and 6 on width 10.
                val isComplex =
                    !(eR.topLeftRadius.x() + eR.topRightRadius.x() <= eR.width && eR.bottomLeftRadius.x() + eR.bottomRightRadius.x() <= eR.width && eR.topLeftRadius.y() + eR.bottomLeftRadius.y() <= eR.height && eR.topRightRadius.y() + eR.bottomRightRadius.y() <= eR.height)

                if (!isComplex) {
                    // Each corner's ellipse centre is inset from its corner by that corner's
                    // radii.
                    val leftEdge = eR.left + eR.topLeftRadius.x()
                    val topEdge = eR.top + eR.topLeftRadius.y()
                    val rightEdge = eR.right - eR.topRightRadius.x()
                    val bottomRightEdge = eR.top + eR.topRightRadius.y()
                    val bottomLeftEdge = eR.right - eR.bottomRightRadius.x()
                    val bottomBottomEdge = eR.bottom - eR.bottomRightRadius.y()
                    val bottomTopEdge = eR.bottom - eR.bottomLeftRadius.y()
                    val rightRightEdge = eR.left + eR.bottomLeftRadius.x()

                    // Inside a corner's box, the point hits only if it is inside that corner's
                    // ellipse.
                    if (x < leftEdge && y < topEdge) {
                        return isInsideEllipse(
                            x,
                            y,
                            leftEdge,
                            topEdge,
                            eR.topLeftRadius
                        )
                    }
                    if (x < rightRightEdge && y > bottomTopEdge) {
                        return isInsideEllipse(
                            x, y, rightRightEdge, bottomTopEdge, eR.bottomLeftRadius
                        )
                    }
                    if (x > rightEdge && y < bottomRightEdge) {
                        return isInsideEllipse(
                            x,
                            y,
                            rightEdge,
                            bottomRightEdge,
                            eR.topRightRadius
                        )
                    }
                    if (x > bottomLeftEdge && y > bottomBottomEdge) {
                        return isInsideEllipse(
                            x, y, bottomLeftEdge, bottomBottomEdge, eR.bottomRightRadius
                        )
                    }
                    // Inside the bounds and outside all four corner boxes counts as a hit.
                    return true
                }

                // Corner radii overlap; fall back to a path-based test
                val path = reusableInner ?: HmProvider.createDefault()
                path.addRoundRect(eR)
                return strokeHitTest(
                    path = path,
                    x = x,
                    y = y,
                    reusableOuter = reusableOuter,
                    reusableInner = reusableInner
                )
            }
            is ClipShape.PathClip -> {
                return strokeHitTest(
                    path = area.path,
                    x = x,
                    y = y,
                    reusableOuter = reusableOuter,
                    reusableInner = reusableInner
                )
            }
        }
    }


    /**
     * Checks whether a point lies inside a path.
     *
     * Intersects the path with a tiny oval around the point and reports whether
     * the intersection is non-empty. Both working paths are reset afterwards.
     */
    private fun strokeHitTest(
        path: BrushStyle,
        x: Float,
        y: Float,
        reusableOuter: BrushStyle?,
        reusableInner: BrushStyle?,
    ): Boolean {
        // The oval spans 0.01 units around the point; x = 5 gives 4.995 to 5.005.
        val hitDist = 0.005f
        val hitRadius = Rect2(x - hitDist, y - hitDist, x + hitDist, y + hitDist)
        val targetPath = reusableOuter ?: HmProvider.createDefault()
        targetPath.addOval(hitRadius, BrushStyle.Direction.CounterClockwise)


        val dstPath = reusableInner ?: HmProvider.createDefault()
        dstPath.combine(path, targetPath, BrushStyle.PathOperation.Intersect)
        // Read before the reset, which leaves supplied reusable paths empty for the next call.
        val result = dstPath.isEmpty()
        dstPath.reset()
        targetPath.reset()
        return !result
    }

    /**
     * Checks if a point lies inside an ellipse corner region.
     */
    private fun isInsideEllipse(
        x: Float,
        y: Float,
        cx: Float,
        cy: Float,
        radii: Long,
    ): Boolean {
        val dx = x - cx
        val dy = y - cy
        val rx = radii.x()
        val ry = radii.y()
        // A point on the boundary counts as inside; with rx = ry = 4, offset (3, 3) gives 18/16 >
        // 1, a miss.
        return (dx * dx) / (rx * rx) + (dy * dy) / (ry * ry) <= 1.0f
    }

}
