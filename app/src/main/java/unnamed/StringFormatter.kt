/*
 * Converts a millisecond timestamp to text; @Keep stops code shrinking from removing it.
 */
package unnamed

import androidx.annotation.Keep
@Keep
fun interface StringFormatter {
    fun format(time: TimestampMilliseconds): String
}
