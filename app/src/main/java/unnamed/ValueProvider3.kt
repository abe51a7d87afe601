/*
 * Returns the same captured value on every invocation.
 */
package unnamed

class ValueProvider3<T>(private val value: T) : () -> T {
    override operator fun invoke() = value
}
