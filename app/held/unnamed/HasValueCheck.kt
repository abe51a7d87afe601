/*
 * Zero-argument predicate: true when source.valueOrNull() returns a non-null value.
 */
package unnamed

class HasValueCheck(val source: ValueSource<Any?>) : LambdaBase(0), () -> Boolean {
    override fun invoke() = source.valueOrNull() != null
}
