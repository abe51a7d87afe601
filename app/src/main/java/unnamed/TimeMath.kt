/*
 * Holds a kept integer equality helper and a conversion of seconds plus a nanosecond adjustment
 * into total nanoseconds that throws ArithmeticException on Long overflow.
 */
package unnamed

import androidx.annotation.Keep
@Keep
fun isEqual(x: Int, y: Int): Boolean {
    return x == y
}

internal fun addNanos(seconds: Long, nanoAdjustment: Long): Long {
    var sec = seconds
    var nanoAdjust = nanoAdjustment
    // Aligning the signs keeps multiplyExact from overflowing when the total still fits. Example:
    // 2 s and -1 ns become 1 s and 999999999 ns, giving 1999999999.
    if (sec > 0 && nanoAdjust < 0) {
        // seconds and nanoseconds have different signs
        sec -= 1
        nanoAdjust += 1_000_000_000L
    } else if (sec < 0 && nanoAdjust > 0) {
        sec += 1
        nanoAdjust -= 1_000_000_000L
    }
    return Math.addExact(Math.multiplyExact(sec, 1_000_000_000L), nanoAdjust)
}
