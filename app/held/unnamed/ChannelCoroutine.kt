/*
 * Combines a job with a channel: every channel operation shown forwards to delegate, while
 * cancellation reaches both the channel and the job. Callers can hold one object and use it as
 * either.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.JobCancellationException

open class ChannelCoroutine<E>(
    context: CoroutineContext,
    delegate: ChannelImpl<E>,
    active: Boolean,
    initParentJob: Boolean
) : AbstractJobCoroutine<Unit>(context, active, initParentJob), ChannelDefaults<E> {

    /**
     * Held as the channel interface type, and all forwarding goes through it.
     */
    val delegate: ChannelDefaults<E> = delegate

    final override suspend fun receive(): E {
        return delegate.receive()
    }

    final override fun iterator(): ChannelIterator<E> {
        return delegate.iterator()
    }

    final override suspend fun receiveCatching(): Any {
        return delegate.receiveCatching()
    }

    final override fun tryReceive(): Any {
        return delegate.tryReceive()
    }

    override suspend fun send(element: E) {
        return delegate.send(element)
    }

    override fun trySend(element: E): Any {
        return delegate.trySend(element)
    }

    final override fun isClosedForReceive(): Boolean {
        return delegate.isClosedForReceive()
    }

    override fun close(e: Throwable?): Boolean {
        return delegate.close(e)
    }

    final override fun isClosedForSend(): Boolean {
        return delegate.isClosedForSend()
    }

    /**
     * A second cancel is ignored; when e is null, a JobCancellationException is built with this
     * job attached.
     */
    final override fun cancel(e: CancellationException?) {
        if (isCancelled()) {
            return
        }
        return cancelInternal(e ?: JobCancellationException(cancellationExceptionMessage(), null, this))
    }

    /**
     * The delegate channel is cancelled with e first, then the coroutine itself with the same e.
     */
    final override fun cancelInternal(e: CancellationException) {
        delegate.cancel(e)
        cancelCoroutine(e)
    }

    final override fun onReceiveCatching(): SelectClause<ChannelResult<E>> {
        return delegate.onReceiveCatching()
    }

    /**
     * Returns this object, since it already implements the channel interface.
     */
    fun getChannel(): ChannelCoroutine<E> {
        return this
    }

    final override fun invokeOnClose(function: (Throwable?) -> Unit) {
        return delegate.invokeOnClose(function)
    }
}
