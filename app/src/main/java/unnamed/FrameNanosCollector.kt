/*
 * Suspends until the next frame of the context's monotonic frame clock, then returns onFrame
 * applied to that frame's time in nanoseconds.
 */
package unnamed

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.coroutineContext

internal class FrameNanosCollector<R> constructor(
    private val onFrame: (Long) -> R
) {
    @OptIn(ExperimentalComposeApi::class)
    public suspend fun collect(): R = coroutineContext.monotonicFrameClock.withFrameNanos(onFrame)
}
