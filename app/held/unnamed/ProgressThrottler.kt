/*
 * Forwards upload or download progress of a UiEvent request to its ProgressCallback. It posts a
 * CallbackRunner to the handler when one is given. callbackThreshold is read from SdkSettings when
 * the object is built.
 */
package unnamed

import android.os.Handler

class ProgressThrottler(val handler: Handler?, val request: UiEvent) {
    var currentProgress: Long = 0
    var lastReportedProgress: Long = 0
    var totalProgress: Long = 0
    val callbackThreshold: Long

    init {
        com.facebook.internal.o0.e()
        callbackThreshold = SdkSettings.progressThreshold.get()
    }

    /**
     * Reports only when currentProgress has moved past lastReportedProgress and totalProgress is
     * above zero. With current 50, last 30 and total 100, it reports and sets last to 50; with
     * total 0, nothing is reported.
     */
    fun notifyProgress() {
        val current = currentProgress
        if (current > lastReportedProgress) {
            val callback = request.callback
            val total = totalProgress
            if (total > 0L && callback is UiEvent.ProgressCallback) {
                val handler = this.handler
                // Without a handler the callback runs directly on this thread.
                if (handler?.post(CallbackRunner(callback, current, total)) == null) {
                    callback.onProgress()
                }
                lastReportedProgress = currentProgress
            }
        }
    }
}
