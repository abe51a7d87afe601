/*
 * Ignores its mz4 argument and returns whatever valueProvider yields on each call.
 */
package unnamed

class ValueMapper(private val valueProvider: () -> sjb) : (mz4) -> sjb {
    override fun invoke(density: mz4) = valueProvider()
}
