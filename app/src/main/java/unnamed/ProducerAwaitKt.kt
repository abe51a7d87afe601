/*
 * Keeps a producer coroutine suspended until its channel closes, then runs cleanup.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

/**
 * Suspends until the channel of this producer is closed, then invokes [block].
 */
suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // The producer scope must be the current Job. A call from any other coroutine throws
    // IllegalStateException.
    if (coroutineContext[Job] !== this) error("awaitClose() can only be invoked from the producer context")
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose {
                cont.resume(Unit)
            }
        }
    } finally {
        // finally runs block even when the wait is cancelled.
        block()
    }
}
