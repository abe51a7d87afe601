/*
 * Wraps a fixed boolean as a value source, boxed by getValue.
 */
package unnamed

class BooleanValue(
    val value: Boolean,
) : ValueSource {

    override fun getValue(): Any = value
}
