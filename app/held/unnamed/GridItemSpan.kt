/*
 * Wraps one packed Long; equality, hash code and text form depend only on that value.
 */
package unnamed

@lw8
class GridItemSpan constructor(val packedValue: Long) {

    override fun equals(other: Any?): Boolean =
        other is GridItemSpan && packedValue == other.packedValue

    override fun hashCode() = packedValue.hashCode()

    override fun toString() = "GridItemSpan(packedValue=$packedValue)"
}
