/*
 * Groups three unrelated helpers. build returns the value of zzmz.zze(). removeRepeatedFrames
 * shortens stack traces by capping how often a run of frames may repeat. The companion converts a
 * kotlinx Instant to a LocalDateTime through java.time.
 */
package unnamed

import com.google.android.gms.internal.measurement.zzmz
import java.time.DateTimeException
import kotlinx.datetime.DateTimeArithmeticException
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toJavaZoneId
import kotlinx.datetime.toKotlinLocalDateTime

class DateTimeUtils : MeasurementBuilder, ValueSupplier {
    override fun build(): zzmz = zzmz.zze()

    /**
     * Scans frames left to right and records each frame's last index. When a frame appears again,
     * the frames from its previous index up to now form a window. If the next windowSize frames
     * match that window, it counts as a repeat. For example, A B A B A B yields windows of 2, and
     * all six frames are kept because the repeat count stays under the cap.
     */
    override fun removeRepeatedFrames(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        val set = HashMap<StackTraceElement, Int>()
        val cloned = arrayOfNulls<StackTraceElement>(stackTrace.size)
        var cnt = 0
        var repeatCount = 1

        var i = 0
        while (i < stackTrace.size) {
            val element = stackTrace[i]
            var next = i

            val lastSeenIndex = set[element]
            var areRepeated = false
            if (lastSeenIndex != null) {
                val windowSize = i - lastSeenIndex
                // The candidate repeat must fit before the end of the array; otherwise the frame
                // is kept as an ordinary frame.
                if (i + windowSize <= stackTrace.size) {
                    areRepeated = true
                    for (j in 0 until windowSize) {
                        if (stackTrace[lastSeenIndex + j] != stackTrace[i + j]) {
                            areRepeated = false
                            break
                        }
                    }
                }
                // A matched window is always consumed, whether or not it is copied. For example,
                // twelve back-to-back copies of A B keep ten copies (20 frames), and the last two
                // are dropped.
                if (areRepeated) {
                    // A repeated sequence is kept at most 10 times in total
                    if (repeatCount < 10) {
                        System.arraycopy(stackTrace, i, cloned, cnt, windowSize)
                        cnt += windowSize
                        repeatCount++
                    }
                    // repeating sequence is found, skipping
                    next = i + windowSize - 1
                }
            }

            if (!areRepeated) {
                cloned[cnt++] = stackTrace[i]
                // Any ordinary frame ends the current run, so a later repeat of a different
                // sequence starts counting from 1 again.
                repeatCount = 1
            }
            // Only the frame at the current index records its position; frames inside a consumed
            // window keep their older index.
            set[element] = i
            i = next + 1
        }

        // Trims the array to the cnt frames that were kept; when nothing was dropped, the input
        // array itself is returned.
        @Suppress("UNCHECKED_CAST")
        return if (cnt < stackTrace.size) {
            val fixed = arrayOfNulls<StackTraceElement>(cnt)
            System.arraycopy(cloned, 0, fixed, 0, cnt)
            fixed as Array<StackTraceElement>
        } else {
            stackTrace
        }
    }

    companion object {
        /**
         * A java.time DateTimeException, such as a result outside the supported range, is rethrown
         * as DateTimeArithmeticException.
         */
        @JvmStatic
        fun toLocalDateTime(instant: Instant, timeZone: TimeZone): LocalDateTime =
            try {
                java.time.LocalDateTime.ofInstant(instant.toJavaInstant(), timeZone.toJavaZoneId()).toKotlinLocalDateTime()
            } catch (e: DateTimeException) {
                throw DateTimeArithmeticException(e)
            }
    }
}
