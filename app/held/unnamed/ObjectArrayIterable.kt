/*
 * Wraps an array as an Iterable, delegating iterator creation to ValueSupplier5.fromArray.
 */
package unnamed

internal class ObjectArrayIterable(private val values: Array<Any?>) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> = ValueSupplier5.fromArray(values)
}
