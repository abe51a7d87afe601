@file:JvmName("CoroutineDelays")

package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Suspends until the calling coroutine is cancelled; it never resumes normally. */
suspend fun yieldNow(): Nothing = suspendCancellableCoroutine<Nothing> { }

suspend fun delayNanos(nanos: Long) {
    // Zero or negative delays return at once without suspending.
    if (nanos <= 0) return
    return suspendCancellableCoroutine { continuation: CancellableContinuation<Unit> ->
        // Long.MAX_VALUE waits until cancellation without scheduling a resume
        if (nanos < Long.MAX_VALUE) {
            getDelay(continuation.context).scheduleResumeAfterDelay(
                nanos,
                continuation,
            )
        }
    }
}

suspend fun delayMillis(millis: Duration): Unit = delayNanos(roundDelay(millis))

/** Uses the interceptor of [context] when it can schedule delays, else the default one. */
fun getDelay(context: CoroutineContext): Delay =
    context[ContinuationInterceptor] as? Delay ?: DefaultDelay

/** Rounds a positive duration up to whole milliseconds; other durations give 0. */
fun roundDelay(duration: Duration): Long =
    when (duration.isPositive()) {
        // Adding 999,999 ns before truncating rounds up, so 1 ns gives 1 ms and 1.5 ms gives 2 ms.
        true -> duration.plus(999_999L.toDuration(DurationUnit.NANOSECONDS)).inWholeMilliseconds
        false -> 0L
    }
