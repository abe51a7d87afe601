/*
 * Describes a clip region as one of three shapes (an arbitrary path, a rounded rectangle or a
 * plain rectangle), each reporting its bounding box through getBounds. The rounded-rectangle
 * variant builds a platform path only when RoundRectUtils says the shape is not bounded. The
 * rectangle variants compare and hash by their shape value alone.
 */
package unnamed

abstract class ClipShape {
    abstract fun getBounds(): Rect2

    class PathClip(val path: ShapePath) : ClipShape() {
        override fun getBounds() = path.bounds
    }

    class RoundRectClip(val roundRect: RoundRectShape) : ClipShape() {
        /**
         * Null whenever isRoundRectBounded holds, so users of clipPath must handle both cases.
         */
        val clipPath: PlatformPath? = if (!RoundRectUtils.isRoundRectBounded(roundRect)) {
            PlatformPathFactory.create().also { ShapePath.addRoundRect(it, roundRect) }
        } else {
            null
        }

        override fun getBounds() = Rect2(
            left = roundRect.left,
            top = roundRect.top,
            right = roundRect.right,
            bottom = roundRect.bottom
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is RoundRectClip) return false

            return roundRect == other.roundRect
        }

        override fun hashCode(): Int {
            return roundRect.hashCode()
        }
    }

    class RectClip(val rect: Rect2) : ClipShape() {
        override fun getBounds() = rect

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is RectClip) return false

            return rect == other.rect
        }

        override fun hashCode(): Int {
            return rect.hashCode()
        }
    }
}
