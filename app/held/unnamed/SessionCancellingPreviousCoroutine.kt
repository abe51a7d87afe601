package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job

/**
 * Runs [action] in a new session stored in [sessionRef].
 *
 * The new session replaces the previous one. If the previous session has a job, that job is
 * cancelled and awaited before [action] starts. When [action] returns or fails, [sessionRef]
 * is cleared if it still holds this session.
 */
suspend fun <T> CoroutineScope.sessionCancellingPrevious(
    sessionRef: AtomicReference<KeyedValue<T>?>,
    block: (CoroutineScope) -> T,
    action: suspend (T) -> T
): T {
    val job = coroutineContext.job
    val newSession = KeyedValue(job, block(this))

    // getAndSet swaps in the new session before the old job is stopped, so a concurrent caller
    // displaces this one; the previous job must finish before action starts.
    sessionRef.getAndSet(newSession)?.getValue?.cancelAndJoin()

    try {
        return action(newSession.value)
    } finally {
        // Clears the reference only while it still holds this session; a session stored by a later
        // caller is left in place.
        while (!sessionRef.compareAndSet(newSession, null) && sessionRef.get() == newSession) Unit
    }
}
