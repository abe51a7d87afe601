package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.atomicfu.atomic
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

/**
 * Приостанавливает вызывающих [await], пока не будет вызван [disable] или не истечёт таймаут.
 *
 * @property timeoutMillis время ожидания в [await]
 * @property action вызывается по таймауту вместо [disable]
 */
class Suspender(
    private val timeoutMillis: Long = 60_000L, // default 60s
    private val action: (suspend Suspender.() -> Unit)? = null,
){

    // null — уже выключен
    private val waiters = atomic<PersistentList<Continuation<Unit>>?>(persistentListOf())
    private val mutex = Mutex()

    suspend fun await() {
        // The lock is held from this check until the continuation is in the list, so disable
        // cannot slip between them and miss this waiter.
        mutex.lock()
        if (waiters.value == null) {
            mutex.unlock() // не блокируем, если уже выключен
            return
        }

        var unlocked = false
        try {
            // On timeout the registered continuation is cancelled and the caller falls through to
            // action or disable.
            withTimeout(timeoutMillis) { // ждём disable(); мьютекс отпускается после добавления в список
                awaitCancellable { cont ->
                    // добавляем continuation в список
                    while (true) {
                        val current = waiters.value
                        val old = current ?: persistentListOf()
                        if (waiters.compareAndSet(current, old.add(cont))) break
                    }
                    unlocked = true
                    mutex.unlock()
                }
            }
        } catch (e: TimeoutCancellationException) {
            // просто снимаем блокировку
            if (!unlocked) mutex.unlock()
            // A custom action replaces disable, so other waiters stay suspended until it or their
            // own timeouts release them.
            action?.invoke(this) ?: disable()
        }
    }

    suspend fun disable(){
        mutex.withLock {
            while (true) {
                val old = waiters.value
                old?.forEach { it.resume(Unit) } // просыпаем всех
                // Null marks the disabled state, so later await calls return at once.
                if (waiters.compareAndSet(old, null)) break
            }
        }
    }

}

private suspend inline fun awaitCancellable(
    crossinline block: (CancellableContinuation<Unit>) -> Unit
) = suspendCancellableCoroutine { cont -> block(cont) }
