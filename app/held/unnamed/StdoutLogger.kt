/*
 * Implements Sentry's ILogger by printing every message to standard output with println, prefixed
 * by its level. Every level is reported as enabled. Messages are format strings filled with
 * String.format. When a throwable is given, its stack trace is appended after the message. The
 * companion object holds helpers for longs that pack a float in the high 32 bits and a flag in the
 * low 32 bits.
 */
package unnamed

import io.sentry.ILogger
import io.sentry.SentryLevel
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.math.sign
import androidx.annotation.Keep

@Keep
class StdoutLogger : ILogger {
    override fun log(level: SentryLevel, throwable: Throwable?, message: String, vararg args: Any?) {
        if (throwable == null) {
            log(level, message, *args)
        } else {
            // The args fill the message's placeholders. The throwable's toString and its full
            // stack trace follow on separate lines.
            val formatted = String.format(message, *args)
            val details = throwable.toString()
            val writer = StringWriter()
            throwable.printStackTrace(PrintWriter(writer))
            println(String.format("%s: %s \n %s\n%s", level, formatted, details, writer.toString()))
        }
    }

    override fun log(level: SentryLevel, message: String, throwable: Throwable?) {
        if (throwable == null) {
            log(level, message)
        } else {
            // Here the throwable's toString is the only format argument, so a message containing
            // %s gets the throwable inline.
            val formatted = String.format(message, throwable.toString())
            val writer = StringWriter()
            throwable.printStackTrace(PrintWriter(writer))
            println(String.format("%s: %s\n%s", level, formatted, writer.toString()))
        }
    }

    override fun log(level: SentryLevel, message: String, vararg args: Any?) {
        println(String.format("%s: %s", level, String.format(message, *args)))
    }

    override fun isEnabled(level: SentryLevel?) = true

    companion object {
        // Values flagged in their low 32 bits sort before unflagged ones
        @JvmStatic
        fun comparePacked(first: Long, second: Long): Int {
            val flagged = isFlagged(first)
            if (flagged != isFlagged(second)) {
                return if (flagged) -1 else 1
            }
            // With both flags equal, the sign of the float difference decides the order. For
            // example, values 1.5 and 2.0 give sign(-0.5), which is -1.
            return sign(packedValue(first) - packedValue(second)).toInt()
        }

        // The float stored in the high 32 bits
        @JvmStatic
        fun packedValue(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        @JvmStatic
        fun isEmpty(pair: OptionalPair): Boolean = pair.first == null && pair.second == null

        @JvmStatic
        fun isFlagged(packed: Long): Boolean = (packed and 0xffffffffL).toInt() != 0
    }
}
