package unnamed

@JvmInline
value class UnsignedLong(val data: Long) : Comparable<UnsignedLong> {

    override fun compareTo(other: UnsignedLong): Int {
        // Flipping the sign bit maps unsigned order onto signed order, so -1 ranks as the largest
        // value.
        return (data xor Long.MIN_VALUE).compareTo(other.data xor Long.MIN_VALUE)
    }

    override fun toString(): String {
        val value = data

        if (value >= 0) {
            return value.toString(10)
        }

        // Unsigned division by ten, done on the halved value so it fits a signed Long
        val TEN = 10L

        var quotient = (value ushr 1) / TEN shl 1
        var remainder = value - quotient * TEN

        // The estimate from the halved value is at most one short, so a single correction
        // suffices.
        if (remainder >= TEN) {
            remainder -= TEN
            quotient += 1
        }


        // Remainder is always a single digit, appended after the quotient's digits.
        return quotient.toString(10) + remainder.toString(10)
    }

    companion object
}
