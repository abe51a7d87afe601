/*
 * Runnable that performs one of three deferred actions chosen by kind, casting first and second to
 * what that action expects. Kind 1 requeues a batch with a bounded retry count. Any kind other
 * than 0 or 1 checks a reachability change and may call e() on first.
 */
package unnamed

import com.amazon.device.ads.DTBMetricsProcessor
import com.google.firebase.firestore.remote.k
import com.google.firebase.firestore.remote.e.a

class DeferredTask2(
        private val kind: Int,
        private val first: Any?,
        private val second: Any)
        : Runnable {

    override fun run() {
        when (kind) {
            0 -> DTBMetricsProcessor.b(first as DTBMetricsProcessor?, second as List<Nothing>)
            1 -> {
                val metricType = first as Int?
                val batch = second as List<Any>
                // Only a type that is not accepted but is retryable changes the queue; for any
                // other type the batch is left out.
                if (!EventRetryQueue.acceptedTypes.contains(metricType)) {
                    if (EventRetryQueue.retryTypes.contains(metricType)) {
                        // drop all pending events after five retries, otherwise requeue this batch at the front
                        if (EventRetryQueue.retryCount >= 5) {
                            // The count is checked before it is incremented, so a batch is
                            // requeued at counts 0 to 4; at the sixth failure the count is 5 and
                            // every pending event is cleared.
                            EventRetryQueue.pendingEvents().clear()
                            EventRetryQueue.retryCount = 0
                        } else {
                            EventRetryQueue.pendingEvents().addAll(0, batch)
                            EventRetryQueue.retryCount++
                        }
                    }
                }
            }
            else -> {
                (first as k).onNetworkChange(second as a)
            }
        }
    }


    private fun k.onNetworkChange(state: a) {
        val isConnectedToNetwork = state == a.REACHABLE
        val currentlyAttemptingNetwork = this.e.a == OnlineState.ONLINE
        val isDisconnectedToNetwork = state == a.UNREACHABLE
        val currentlyNotAttemptingNetwork = this.e.a == OnlineState.OFFLINE

        // Returns early when reachability already agrees with the online state (REACHABLE while
        // ONLINE, UNREACHABLE while OFFLINE) or when f is false, so only a mismatch with f true
        // reaches the restart.
        if (isConnectedToNetwork && currentlyAttemptingNetwork ||
                isDisconnectedToNetwork && currentlyNotAttemptingNetwork ||
                this.f.not()) {
            return
        }

        Logger.debug("RemoteStore", "Restarting streams for network reachability change.")
        this.e()
    }
}
