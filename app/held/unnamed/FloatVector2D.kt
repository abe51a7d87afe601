/*
 * A mutable two-component float vector for animations, with value equality on both components.
 */
package unnamed

class FloatVector2D(
    var v1: Float,
    var v2: Float
) : AnimationVectorBase() {

    override val size: Int = 2

    /**
     * Indices other than 0 and 1 read as 0, and set ignores them.
     */
    override fun get(index: Int): Float = when (index) {
        0 -> v1
        1 -> v2
        else -> 0f
    }

    /**
     * Returns a new zeroed vector of the same size, not a copy of this one.
     */
    override fun newVector(): AnimationVectorBase = FloatVector2D(0f, 0f)

    override fun reset() {
        this.v1 = 0f
        this.v2 = 0f
    }

    override fun set(value: Float, index: Int) {
        when (index) {
            0 -> this.v1 = value
            1 -> this.v2 = value
        }
    }

    override fun equals(other: Any?): Boolean =
        other is FloatVector2D && other.v1 == v1 && other.v2 == v2

    override fun hashCode(): Int = 31 * v1.hashCode() + v2.hashCode()

    override fun toString(): String = "AnimationVector2D: v1 = $v1, v2 = $v2"
}
