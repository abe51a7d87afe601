/*
 * Holds one mutable float as a one-component vector: index 0 reads and writes value, any other
 * index reads 0 and ignores writes, and c returns a new zeroed instance.
 */
package unnamed

public class AnimationVector1D(public var value: Float) : AnimationVector() {

    private val size: Int = 1

    override fun a(i: Int): Float {
        if (i == 0) {
            return value
        }
        return 0.0f
    }

    override fun b(): Int {
        return size
    }

    override fun c(): AnimationVector {
        return AnimationVector1D(0.0f)
    }

    override fun d() {
        value = 0.0f
    }

    override fun e(value: Float, i: Int) {
        if (i == 0) {
            this.value = value
        }
    }

    override fun toString(): String {
        return "AnimationVector1D: value = $value"
    }

    /**
     * Equality looks only at value, so a zeroed copy from c that is later given the same value
     * equals the original.
     */
    override fun equals(other: Any?): Boolean {
        return (other is AnimationVector1D) && other.value == value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
