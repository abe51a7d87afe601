/*
 * Float supplier that always returns 0f, and ZERO is a shared instance.
 */
package unnamed

class ZeroFloatProvider : () -> Float {

    companion object {
        val ZERO = ZeroFloatProvider()
    }

    override fun invoke(): Float {
        return 0f
    }
}
