/*
 * Exposes a job as a ListenableFuture whose cancel, get, isDone, isCancelled and listener calls
 * all go to one internal future; the constructor's job only receives a callback built around this
 * adapter.
 */
package unnamed

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class JobBackedFuture<R>(
    job: gs8,
) : ListenableFuture<R> {
    private lateinit var job: es8
    private val future: g7e<R> = g7e()

    init {
        job.i0(FutureCancellationCallback(this))
    }

    /**
     * Cancelling here touches only the internal future, not the job.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return future.cancel(mayInterruptIfRunning)
    }

    override fun isCancelled(): Boolean {
        return future.isCancelled
    }

    override fun isDone(): Boolean {
        return future.isDone
    }

    override fun get(): R {
        return future.get()
    }

    override fun get(timeout: Long, unit: TimeUnit): R {
        return future.get(timeout, unit)
    }

    override fun addListener(listener: Runnable, executor: Executor) {
        future.addListener(listener, executor)
    }
}
