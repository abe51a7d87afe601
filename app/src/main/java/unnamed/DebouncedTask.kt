package unnamed

import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class DebouncedTask<Result>(
    val delay: Long,
    val timeout: Long,
    val unit: TimeUnit,
) {
    /**
     * One thread, so scheduled runs execute one after another and never overlap.
     */
    val executor = ScheduledThreadPoolExecutor(1)
    var task: Future<*>? = null

    fun cancel() {
        task?.cancel(true)
        task = null
    }

    /**
     * Cancels a run that is still pending and schedules a new one after [delay].
     *
     * @param getResult a callable result
     * @param onResult  a callable for handling the result
     * @param onError   a callable for handling an error
     */
    fun schedule(
        getResult: () -> Result,
        onResult: (Result) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // A pending or running earlier task is cancelled; cancel(true) interrupts one already
        // running.
        if (task?.isCancelled != true) {
            if (task?.isDone != true) {
                task?.cancel(true)
            }
        }

        task = executor.schedule(
            Runnable {
                try {
                    onResult(getResult())
                } catch (e: Exception) {
                    onError(e)
                }
            },
            delay,
            unit
        )
    }

    /**
     * Schedules a RetryTask after [delay]: its result and error handlers get `pushToNext` to run it again after
     * the given time (never sooner than [timeout]).
     */
    @Suppress("UNCHECKED_CAST")
    fun schedule(
        getResult: () -> Result,
        onResult: (Result, (Long) -> Unit) -> Unit,
        onError: (Throwable, (Long) -> Unit) -> Unit
    ) {
        cancel()
        task = executor.schedule(
            RetryTask(
                { result, next -> onResult(result as Result) { next(it) } },
                getResult,
                { error, next -> onError(error) { next(it) } },
                this as DebouncedTask<Any?>
            ),
            delay,
            unit
        )
    }
}
