/*
 * Type 0 casts the two objects to fragment types and calls a() on the first. Any other type treats
 * them as a gRPC call provider and channel, clears the provider's connectivity timer and queues a
 * follow-up task.
 */
package unnamed

import android.util.Log

/** Runs one of two deferred actions, chosen by [type]. */
class DeferredRunnable(
    private val type: Int,
    private val obj1: Object,
    private val obj2: Object
) : Runnable {

    override fun run() {
        // There is no type check before the casts, so objects that do not match the branch's types
        // throw ClassCastException.
        when (this.type) {
            0 -> {
                val effect = obj1 as androidx.fragment.app.e.c
                val operation = obj2 as androidx.fragment.app.w.c
                effect.a()
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    operation.toString()
                }
            }

            else -> {
                val callProvider = obj1 as GrpcCallProvider
                val channel = obj2 as GrpcChannel

                Logger.debug(
                    "GrpcCallProvider",
                    "connectivityAttemptTimer elapsed. Resetting the channel."
                )

                if (callProvider.connectivityAttemptTimer != null) {
                    Logger.debug("GrpcCallProvider", "Clearing the connectivityAttemptTimer")
                    // The timer is cancelled and then nulled, so a later null check sees no
                    // pending timer.
                    callProvider.connectivityAttemptTimer!!.cancel()
                    callProvider.connectivityAttemptTimer = null
                }

                // The follow-up is queued on the provider's worker queue rather than run on this
                // thread.
                val runnable = TaskRunnable2(2, callProvider, channel)
                callProvider.workerQueue.enqueue(runnable)
            }
        }
    }
}
