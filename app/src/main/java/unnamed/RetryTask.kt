/*
 * Each run passes action2's result to the first handler, or passes any throwable to the error
 * handler. Both handlers get nextSchedule for booking another run, so the task repeats only when a
 * handler asks.
 */
package unnamed

import java.lang.Runnable
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture

class RetryTask(
    action: (Any?, (Long) -> Future<*>?) -> Unit,
    private val action2: () -> Any?,
    provider: (Throwable, (Long) -> Future<*>?) -> Unit,
    private val interval: DebouncedTask<Any?>
) : Runnable {
    private val timeoutTask: (Any?, (Long) -> Future<*>?) -> Unit = action
    private val errorHandler: (Throwable, (Long) -> Future<*>?) -> Unit = provider

    override fun run() {
        try {
            timeoutTask.invoke(action2.invoke(), ::nextSchedule)
        } catch (ex: Throwable) {
            errorHandler(ex, ::nextSchedule)
        }
    }

    internal fun nextSchedule(l: Long): Future<*>? {
        return interval.run {

            try {
                var s: ScheduledFuture<*>? = null

                // The delay never falls below the interval's timeout: for example, a timeout of
                // 500 with a request of 100 waits 500. The new future replaces the interval's
                // task.
                executor.schedule(this@RetryTask, maxOf(timeout, l), unit).also {
                    s = it
                    task = it
                }
                s
            } catch (ex: Exception) {
                null
            }
        }
    }

}
