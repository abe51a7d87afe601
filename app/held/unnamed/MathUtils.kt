/*
 * Gathers small numeric and string helpers, and provides whatever zzmz.zzw() returns.
 */
package unnamed

import com.google.android.gms.internal.measurement.zzmz

object MathUtils: ValueProvider2 {
    override fun provide(): Any {
        return zzmz.zzw()
    }

    /**
     * Returns the index of i in an ascending array, or -(insertion point + 1) when i is absent.
     * For example, with i=4 and [1,3,5], lo moves to 2, hi drops to 1, and the call returns -3.
     */
    fun binarySearch(i: Int, arr: IntArray): Int {
        var lo = 0
        var hi = arr.size - 1
        while (lo <= hi) {
            // ushr keeps the midpoint non-negative even if lo + hi overflows Int.
            val mid = (lo + hi) ushr 1
            val midVal = arr[mid]
            if (i > midVal) {
                lo = mid + 1
            } else if (i >= midVal) {
                return mid
            } else {
                hi = mid - 1
            }
        }
        return -(lo + 1)
    }

    fun cbrt(cbrt: Float): Float {
        // Dividing the float's bits by 3 and adding a constant gives a rough cube-root guess,
        // which two Newton steps then refine.
        val newMaskBits = (cbrt.toRawBits().toLong() and 0x1ffffffffL) / 3 + 709952852
        var result: Float
        var newMaskFloat = Float.fromBits(newMaskBits.toInt())
        result = newMaskFloat - 0.33333334f * (newMaskFloat - cbrt / (newMaskFloat * newMaskFloat))
        newMaskFloat = result
        result = newMaskFloat - 0.33333334f * (newMaskFloat - cbrt / (newMaskFloat * newMaskFloat))
        return result
    }

    fun lerp(start: Float, stop: Float, fraction: Float): Float {
        return start * (1 - fraction) + stop * fraction
    }

    fun interleave(s: String, s2: String): String {
        // s must be the same length as s2 or one longer; for example, "ace" and "bd" give "abcde".
        val diff = s.length - s2.length
        if (diff < 0 || diff > 1) {
            throw IllegalArgumentException("Invalid input received")
        }
        return buildString(s.length + s2.length) {
            for (i in s.indices) {
                append(s[i])
                if (s2.length > i) {
                    append(s2[i])
                }
            }
        }
    }
}
