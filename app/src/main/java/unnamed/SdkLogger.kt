package unnamed

import android.util.Log

/** The comments SDK's log lines, under one tag. */
object SdkLogger {
    private const val TAG = "LandaZo"

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }
}
