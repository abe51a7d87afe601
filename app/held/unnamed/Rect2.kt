/*
 * An immutable float rectangle defined by its left, top, right and bottom edges. It supports
 * hit-testing, overlap, intersection and translation, and each of these returns new values. Points
 * and centers are passed as Long offsets.
 */
package unnamed

internal class Rect2 {
    val left: Float
    val top: Float
    val right: Float
    val bottom: Float

    constructor(left: Float, top: Float, right: Float, bottom: Float) {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
    }

    /**
     * This is a half-open test: the left and top edges count as inside, the right and bottom edges
     * do not. So Rect2(0,0,10,10) contains (0,0) but not (10,5).
     */
    fun contains(offset: Long): Boolean {
        return MessageUser.getX(offset) >= this.left && MessageUser.getX(offset) < this.right && MessageUser.getY(offset) >= this.top && MessageUser.getY(offset) < this.bottom
    }

    /**
     * For Rect2(2,4,12,8), the width 10 and height 4 give a center of (7,6).
     */
    fun getCenter(): Long {
        return Offsets.of(this.width() / 2.0f + this.left, this.height() / 2.0f + this.top)
    }

    fun height(): Float {
        return this.bottom - this.top
    }

    fun width(): Float {
        return this.right - this.left
    }

    /**
     * Disjoint inputs give an inverted rectangle: (0,0,2,2) with (5,5,6,6) yields (5,5,2,2), which
     * isEmpty reports as empty.
     */
    fun intersect(other: Rect2): Rect2 {
        return Rect2(Math.max(this.left, other.left), Math.max(this.top, other.top), Math.min(this.right, other.right), Math.min(this.bottom, other.bottom))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Rect2) return false
        if (this.left.compareTo(other.left) != 0) return false
        if (this.top.compareTo(other.top) != 0) return false
        if (this.right.compareTo(other.right) != 0) return false
        return this.bottom.compareTo(other.bottom) == 0
    }

    companion object {
        val Zero = Rect2(0f, 0f, 0f, 0f)
    }

    fun isEmpty() = this.left >= this.right || this.top >= this.bottom

    /**
     * Edges that only touch do not count as overlapping: (0,0,1,1) and (1,0,2,1) give false
     * because right <= other.left.
     */
    fun overlaps(other: Rect2): Boolean {
        return !(this.right <= other.left || other.right <= this.left || this.bottom <= other.top || other.bottom <= this.top)
    }

    fun translate(dx: Float, dy: Float): Rect2 {
        return Rect2(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy)
    }

    override fun hashCode(): Int {
        var result = this.left.hashCode()
        result = 31 * result + this.top.hashCode()
        result = 31 * result + this.right.hashCode()
        return this.bottom.hashCode() + 31 * result
    }

    /**
     * Shifts all four edges by the offset's x and y, so the width and height stay the same.
     */
    fun translate(offset: Long): Rect2 {
        return Rect2(this.left + MessageUser.getX(offset), this.top + MessageUser.getY(offset), this.right + MessageUser.getX(offset), this.bottom + MessageUser.getY(offset))
    }

    override fun toString(): String {
        return "Rect.fromLTRB(" + formatFloat(this.left) + ", " + formatFloat(this.top) + ", " + formatFloat(this.right) + ", " + formatFloat(this.bottom) + ')'
    }
}
