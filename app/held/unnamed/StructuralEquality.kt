/*
 * Equality policy that treats two values as equal whenever == holds.
 */
package unnamed

object StructuralEquality : EqualityPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?): Boolean = a == b

    override fun toString(): String = "StructuralEqualityPolicy"
}
