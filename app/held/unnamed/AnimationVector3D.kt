/*
 * Holds a mutable three-component float vector for the yq overrides below. b reports a size of 3,
 * and a and e read and write components by index 0 to 2. c returns a new zero vector, and d zeroes
 * this one in place. Equality and hashing compare all three components.
 */
package unnamed

class AnimationVector3D(var v1: Float, var v2: Float, var v3: Float) : yq() {
    private val dimensionCount = 3

    override fun b(): Int = dimensionCount

    // Creates a new zeroed vector of the same dimension.
    override fun c(): yq {
        return AnimationVector3D(0f, 0f, 0f)
    }

    override fun d() {
        v1 = 0f
        v2 = 0f
        v3 = 0f
    }

    /**
     * An index outside 0 to 2 reads as 0f rather than throwing, and e silently ignores it.
     */
    override fun a(index: Int) = when(index) {
        0 -> v1
        1 -> v2
        2 -> v3
        else -> 0f
    }

    override fun e(value: Float, index: Int) {
        when(index) {
            0 -> v1 = value
            1 -> v2 = value
            2 -> v3 = value
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is AnimationVector3D && other.v1 == v1 && other.v2 == v2 && other.v3 == v3
    }

    override fun hashCode(): Int {
        var result = v1.hashCode()
        result = 31 * result + v2.hashCode()
        result = 31 * result + v3.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnimationVector3D: v1 = $v1, v2 = $v2, v3 = $v3"
    }
}
