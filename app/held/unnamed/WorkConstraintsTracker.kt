/*
 * Starts listenForConstraints for a spec in a coroutine on the given dispatcher and returns the
 * job that parents it.
 */
package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Invokes callbacks for the [WorkSpec]s specified through [trackConstraints].
 */
fun ConstraintControllers.trackConstraints(
    spec: WorkSpec,
    dispatcher: ContinuationMarker,
    listener: EventConsumer
): CompletableJob {
    // The launched coroutine is a child of this job, so cancelling the returned job stops the
    // listening.
    val job = Job()
    val coroutineScope = CoroutineScope(dispatcher + job)
    coroutineScope.launch {
        listenForConstraints(spec, listener)
    }
    return job
}

const val DEFAULT_INDEX = 0

private val workConstraintsTag = LoggerFactory.tagWithPrefix("WorkConstraintsTracker")
