/*
 * Runs the start action on a context-bound collector wrapper, then emits upstream.
 */
package unnamed

import kotlin.coroutines.coroutineContext

/** Runs [action] on a scoped collector, then collects [upstream]. */
class OnStartFlow(
    private val action: suspend FlowCollector<*>.() -> Unit,
    private val upstream: SuspendingEmitter,
) : SuspendingEmitter {
    override suspend fun emit(collector: FlowCollector<Any?>) {
        val scoped = ScopedCollector(collector, coroutineContext)
        try {
            scoped.action()
        } finally {
            // In finally, so the wrapper is released even if the action throws, which also skips
            // upstream.
            scoped.releaseIntercepted()
        }
        upstream.emit(collector)
    }
}
