/*
 * A coroutine Job element that is always active and can never be cancelled, completed or joined.
 * Completion handlers and children are dropped and answered with NoOpHandle.INSTANCE, so they are
 * never called or tracked, and getChildren stays empty. The state never changes, so the single
 * INSTANCE keyed by CoroutineJob.Key.INSTANCE can be shared.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class NonCancellableJob(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineJob {

    override fun getChildren(): Sequence<CoroutineJob> {
        return EmptySequenceValue.INSTANCE
    }

    /**
     * The handler is not stored, so it never runs.
     */
    @InternalJobApi
    override fun invokeOnCompletion(onCancelling: Boolean, invokeImmediately: Boolean, handler: (Throwable?) -> Unit): CompletionHandle {
        return NoOpHandle.INSTANCE
    }

    /**
     * A job that is never cancelled has no cancellation cause to return, so this always throws.
     */
    @InternalJobApi
    override fun getCancellationException(): CancellationException {
        throw IllegalStateException("This job is always active")
    }

    override fun isActive(): Boolean {
        return true
    }

    /**
     * The child is not recorded and cannot be cancelled through this parent.
     */
    @InternalJobApi
    override fun attachChild(child: AttachableChild): ParentAwareJob {
        return NoOpHandle.INSTANCE
    }

    /**
     * Throws instead of suspending, because a job that never completes would never resume the
     * caller.
     */
    @InternalJobApi
    override fun join(continuation: CoroutineContinuation<in Unit>): Any? {
        throw UnsupportedOperationException("This job is always active")
    }

    override fun getParent(): CoroutineJob? {
        return null
    }

    @InternalJobApi
    override fun invokeOnCompletion(handler: (Throwable?) -> Unit): CompletionHandle {
        return NoOpHandle.INSTANCE
    }

    override fun isCancelled(): Boolean {
        return false
    }

    /**
     * Does nothing, so isActive stays true and isCancelled stays false.
     */
    @InternalJobApi
    override fun cancel(cause: CancellationException?) {
    }

    /**
     * Returns false because the job counts as started from the beginning.
     */
    @InternalJobApi
    override fun start(): Boolean {
        return false
    }

    override fun toString(): String {
        return "NonCancellable"
    }

    companion object {
        @JvmField
        val INSTANCE = NonCancellableJob(CoroutineJob.Key.INSTANCE)
    }
}
