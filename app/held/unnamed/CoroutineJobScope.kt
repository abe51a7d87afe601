/*
 * A coroutine that owns a channel, serves it as a FeedSource and has the Job in its context as
 * parent. Exceptions go to handleCoroutineException and are reported as handled.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

open class CoroutineJobScope<E>(
    context: CoroutineContext,
    channel: Channel<E>,
    active: Boolean,
) : ChannelCoroutine<E>(context, channel, false, active), FeedSource<E> {

    init {
        initParentJob(parent = context[Job.Key])
    }

    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(coroutineContext, exception)
        return true
    }

    override fun onCancelled(e: Throwable?) {
        // Channel cancel takes a CancellationException, so any other cause is wrapped and kept as
        // its cause. A null cause stays null.
        val e1 = e?.let { cause -> cause as? CancellationException ?: CancellationException("${this::class.java.simpleName} was cancelled", cause) }
        this.delegate.cancel(cause = e1)
    }
}
