/*
 * Computes rectangles for layout elements. boundsOf measures a node within its parent, or falls
 * back to the node's own size. tightBoundsOf clips coordinates to the root's area and maps the
 * result through the root's transform, using the root that rootOwner finds. Sizes are packed
 * Longs, with width in the high 32 bits and height in the low 32.
 */
package unnamed

import com.google.android.gms.internal.measurement.zzmz

class LayoutBoundsUtil() : ValueSupplier {
    constructor(i: Int) : this()

    override fun zza(): Any = zzmz.zzh().toInt()

    companion object {
        fun boundsOf(node: ModifierLayoutNode): Rect2 {
            val parent = node.parentCoordinates
            return if (parent != null) {
                parent.measureBounds(node, relativeToSelf = true)
            } else {
                val size = node.measuredSize
                // With no parent, the node's own size becomes a rect at the origin. A packed size
                // of 0x0000006400000032 gives width 100 and height 50.
                Rect2(0f, 0f, (size shr 32).toInt().toFloat(), (size and 0xffffffffL).toInt().toFloat())
            }
        }

        fun tightBoundsOf(coordinates: LayoutCoordinates): Rect2 {
            val pX = rootOwner(coordinates)
            var w = (pX.size shr 32).toInt().toFloat()
            var h = (pX.size and 0xffffffffL).toInt().toFloat()
            val bounds = rootOwner(coordinates).measureBounds(coordinates, true)
            // Each edge is clamped into 0..w or 0..h. In a 200-wide root, left -20 and right 300
            // become 0 and 200.
            var l = bounds.left.takeIf { !(it < 0f) } ?: 0f
            l = l.takeIf { !(it > w) } ?: w
            var t = bounds.top.takeIf { !(it < 0f) } ?: 0f
            t = t.takeIf { !(it > h) } ?: h
            var r = bounds.right.takeIf { !(it < 0f) } ?: 0f
            r = r.takeIf { !(it > w) } ?: w
            var b = bounds.bottom.takeIf { !(it < 0f) } ?: 0f
            b = b.takeIf { !(it > h) } ?: h
            w = r
            h = b
            // A rect with no width or height after clamping returns Rect2.zero before any
            // transform. For example, left 250 and right 300 in a 200-wide root both clamp to 200.
            if (l == w || t == h) {
                return Rect2.zero
            }
            val topLeft = pX.transform(CanvasUtils2.packFloats(l, t))
            val topRight = pX.transform(CanvasUtils2.packFloats(w, t))
            val bottomRight = pX.transform(CanvasUtils2.packFloats(w, h))
            val bottomLeft = pX.transform(CanvasUtils2.packFloats(l, h))
            // The min and max x and y of all four transformed corners are taken, so a rotated
            // transform still yields an axis-aligned box that encloses the area.
            val scrX1X2X3X4 =
                minOf(
                    Offset.getX(topLeft),
                    Offset.getX(topRight),
                    Offset.getX(bottomLeft),
                    Offset.getX(bottomRight),
                )
            val scrX1X2X3X4Max =
                maxOf(
                    Offset.getX(topLeft),
                    Offset.getX(topRight),
                    Offset.getX(bottomLeft),
                    Offset.getX(bottomRight),
                )
            val scrY1Y2Y3Y4 =
                minOf(
                    Offset.getY(topLeft),
                    Offset.getY(topRight),
                    Offset.getY(bottomLeft),
                    Offset.getY(bottomRight),
                )
            val scrY1Y2Y3Y4Max =
                maxOf(
                    Offset.getY(topLeft),
                    Offset.getY(topRight),
                    Offset.getY(bottomLeft),
                    Offset.getY(bottomRight),
                )
            return Rect2(scrX1X2X3X4, scrY1Y2Y3Y4, scrX1X2X3X4Max, scrY1Y2Y3Y4Max)
        }

        fun rootOwner(coordinates: LayoutCoordinates): LayoutCoordinates {
            var pX: LayoutCoordinates = coordinates
            while (true) {
                pX = pX.parent ?: break
            }
            // A topmost parent that is not an IntrinsicMeasureScope is returned as it is.
            // Otherwise wrappedBy is followed to the outermost wrapper.
            var pCoordinates = pX as? IntrinsicMeasureScope ?: return pX
            while (true) {
                val next = pCoordinates.wrappedBy ?: break
                pCoordinates = next
            }
            return pCoordinates
        }
    }
}
