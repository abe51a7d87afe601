package unnamed

import kotlin.coroutines.CoroutineContext

public interface FrameClockElement : CoroutineContext.Element {
    /**
     * A [CoroutineContext.Key] for [FrameClockElement] instances. [FrameClockElement] implements
     * [CoroutineContext.Element], so it can be queried by its companion object key.
     */
    public companion object Key : CoroutineContext.Key<FrameClockElement>

    /** [Key] for [FrameClockElement] instances. */
    public override val key: CoroutineContext.Key<*>
        get() = Key

    /**
     * Suspends until the next frame, passes onFrame the frame time in nanoseconds, and returns
     * onFrame's result.
     */
    public suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R
}
