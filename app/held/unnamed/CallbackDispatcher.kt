/*
 * When run, delivers each stored report to its paired callback in list order, then calls onLoaded
 * on every pending request of the MediaLoader, passing the loader itself.
 */
package unnamed

import android.util.Pair

class CallbackDispatcher(
    private val callbacks: ArrayList<Pair<out ReportCallback, ReportResponse>>,
    private val requests: MediaLoader
) : Runnable {
    override fun run() {
        val callbacks = this.callbacks
        val requests = this.requests
        for (pair in callbacks) {
            pair.first.onReport(pair.second)
        }
        val pending = requests.pending
        for (request in pending) {
            request.onLoaded(requests)
        }
    }
}
