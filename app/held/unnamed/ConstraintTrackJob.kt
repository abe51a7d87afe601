/*
 * Turns a constraint tracker's callbacks into ConstraintsState values sent through a producer
 * channel. track registers a listener under the tracker's lock; the first listener reads the
 * system state and starts tracking, and each newly added listener immediately gets the current
 * state. When the producer scope closes, the listener is removed, and tracking stops once no
 * listeners remain.
 */
package unnamed

import kotlinx.coroutines.channels.awaitClose

class ConstraintTrackJob(
    private val controller: ConstraintController<Any>,
) {
    suspend fun track(
        scope: kotlinx.coroutines.channels.ProducerScope<ConstraintsState>,
    ) {
        val tracker = controller.tracker
        val listener = object : ConstraintCallback<Any> {
            override fun onChanged(value: Any) {
                val value = if (controller.isConstrained(value)) {
                    ConstraintsState.ConstraintsNotMet(controller.reason)
                } else {
                    ConstraintsState.ConstraintsMet
                }
                // trySend never suspends, so if the channel is full or closed the update is
                // dropped.
                scope.channel.trySend(value)
            }
        }
        synchronized(tracker.lock) {
            if (tracker.listeners.add(listener)) {
                if (tracker.listeners.size == 1) {
                    tracker.currentState = tracker.readSystemState()
                    LoggerFactory.get()
                    ConstraintTrackerTags2.TAG
                    tracker.currentState.toString()
                    tracker.startTracking()
                }
                listener.onChanged(tracker.currentState)
            }
        }
        scope.awaitClose {
            synchronized(tracker.lock) {
                if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                    tracker.stopTracking()
                }
            }
        }
    }
}
