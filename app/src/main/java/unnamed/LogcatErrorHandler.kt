package unnamed

import android.util.Log

/**
 * Reports errors to logcat; ones that need action as errors, the others as warnings.
 */
class LogcatErrorHandler : ErrorHandler {
    override fun onError(throwable: Throwable, requiresAction: Boolean) {
        if (requiresAction) Log.e("ErrorHandler", throwable.message, throwable)
        else Log.w("ErrorHandler", throwable.message, throwable)
    }
}
