/*
 * Tracks one slot in an atomic reference. Null means free, the none marker means claimed, and a
 * stored continuation means a waiter. accepts claims a free slot; getHandlers frees it and returns
 * an empty array.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

internal class SingleOwnerMutex : ConversationHandler2<MutableStateFlow<*>>() {
    private val state: AtomicReference<Any?> = AtomicReference(null)

    override fun accepts(flow: MutableStateFlow<*>): Boolean {
        val ref = state
        val accepted: Boolean
        if (ref.get() != null) {
            accepted = false
        } else {
            ref.set(MutableStateFlowFactory.none)
            accepted = true
        }
        return accepted
    }

    override fun getHandlers(flow: MutableStateFlow<*>): Array<Continuation2<*>> {
        state.set(null)
        return NonceSupplier.EMPTY_ARRAY
    }

    suspend fun lock() {
        return suspendCancellableCoroutine { continuation ->
            val ref = state
            val none = MutableStateFlowFactory.none
            // lock swaps its continuation in for the marker and stays suspended; if the slot holds
            // anything else, including null, it resumes at once.
            while (!ref.compareAndSet(none, continuation)) {
                if (ref.get() != none) {
                    continuation.resume(Unit)
                    return@suspendCancellableCoroutine
                }
            }
        }
    }
}
