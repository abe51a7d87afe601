/*
 * Wraps a Short that is compared and printed as an unsigned 16-bit value. Equality and hashing use
 * the raw short.
 */
package unnamed

class mag(val a: Short) : Comparable<mag> {

    /**
     * Masking with 0xffff makes a Short of -1 count as 65535, so it sorts above 1.
     */
    override operator fun compareTo(other: mag): Int = (a.toInt() and 0xffff).compareTo(other.a.toInt() and 0xffff)

    override fun equals(other: Any?): Boolean = (other is mag) && (this.a == other.a)

    override fun hashCode(): Int = a.hashCode()

    override fun toString(): String = a.toInt().and(0xffff).toString()

    companion object {
    }
}
