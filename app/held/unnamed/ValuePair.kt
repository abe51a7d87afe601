/*
 * Holds two values, each defaulting to DefaultValue; the one-argument constructor sets only first.
 */
package unnamed

class ValuePair(
    val first: Any? = DefaultValue,
    val second: Any? = DefaultValue,
) {
    constructor(value: Any?) : this(value, DefaultValue)
}
