/*
 * Exposes a job coroutine as a DeferredValue, answering awaitValue by delegating to the inherited
 * awaitResult.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal open class AwaitableDeferred<T>(
    parentContext: CoroutineContext,
    initParentJob: Boolean,
    active: Boolean
) : AbstractJobCoroutine<T>(parentContext, initParentJob, active), DeferredValue<T> {
    suspend override fun awaitValue(): T {
        return awaitResult()
    }
}
