/*
 * Exposes FloatTransform2.scrollBy as a (Float) -> Float function and returns its result
 * unchanged.
 */
package unnamed

class ScrollByReference(private val receiver: FloatTransform2): (Float) -> Float {
    override fun invoke(p1: Float): Float {
        return this.receiver.scrollBy(p1)
    }
}
