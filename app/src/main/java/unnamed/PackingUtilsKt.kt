@file:Keep

package unnamed


import androidx.annotation.Keep
// Packs the raw bits of both floats into one long, the first in the high half.
public fun packFloats(value1: Float, value2: Float): Long {
    // The mask keeps a negative second value's sign extension out of the high half.
    return (value1.toRawBits().toLong() shl 32) or
        (value2.toRawBits().toLong() and 0xFFFFFFFFL)
}

public fun sameInt(i1: Int, i2: Int): Boolean {
    return i1 == i2
}
