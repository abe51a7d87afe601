/*
 * Builds a callback that removes the continuation from listeners while holding the registry's
 * lock.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation

internal fun ListenerRegistry.removeListener(continuation: CancellableContinuation<Unit>): (Throwable?) -> Unit = {
    synchronized(this.lock) { listeners.remove(continuation) }
}
