/*
 * Funnels every logging call, from the instance shortcuts and the companion helpers alike, into
 * logToLogcat, which writes through Log.e under one fixed tag. The helpers differ only in the
 * level they pass. Whether a debug, info or warn call prints anything therefore depends only on
 * its level's ordinal.
 */
package unnamed

import android.util.Log
import landaZo.core.domain.exceptions.NoInternetConnectionIOException

class Logger {

    /** CommonBettingFlag's debug and error lines. */
    fun d(message: String) = debug(message)

    fun e(message: String) = error(message)

    companion object {

        @JvmStatic
        fun debug(message: String) {
            logToLogcat(LogLevel.DEBUG, message, null)
        }

        @JvmStatic
        fun info(message: String) {
            logToLogcat(LogLevel.INFO, message, null)
        }

        @JvmStatic
        fun warn(message: String) {
            logToLogcat(LogLevel.WARN, message, null)
        }

        // JvmOverloads also gives Java callers an error(message) form, which passes a null
        // throwable.
        @JvmStatic
        @JvmOverloads
        fun error(message: String, error: Throwable? = null) {
            logToLogcat(LogLevel.ERROR, message, error)
        }

        @JvmStatic
        fun logToLogcat(level: LogLevel, message: String?, error: Throwable?) {
            // Only the level at ordinal 4 is written; missing-connection errors are skipped.
            if (level.ordinal == 4 && error !is NoInternetConnectionIOException) {
                // Every logged line uses the error priority and the same tag, whatever level the
                // caller meant.
                Log.e("OpenWebSDK", message, error)
            }
        }
    }
}
