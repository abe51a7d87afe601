/*
 * Feeds nested scroll and fling events into a pull-to-refresh gesture. Scroll deltas are consumed
 * through resistance only while enabled, only for NestedScrollSource(1), and only in one direction
 * per phase. Every pre-fling passes its vertical velocity to onRelease, which runs even when
 * disabled.
 */
package unnamed

/**
 * A [ScrollFlingHandler] which will kick off a pull to refresh operation when the nested scroll
 * has finished.
 */
internal class PullRefreshNestedScrollConnection(
    private val resistance: (Float) -> Float,
    private val onRelease: suspend (Float) -> Float,
    private val enabled: Boolean,
) : ScrollFlingHandler {

    /**
     * The value onRelease returns is reported as consumed vertical velocity, and horizontal
     * velocity is never consumed.
     */
    override suspend fun flingPreFling(available: VelocityValue): VelocityValue {
        val y = available.y
        return VelocityValue(0.0f, onRelease(y))
    }

    override fun scrollDeltaAxis(source: NestedScrollSource, available: Offset): Offset {
        // Before the child scrolls, only upward (negative y) deltas are intercepted.
        if (enabled && source == NestedScrollSource(1) &&
            available.y < 0.0f) {
            val y = available.y
            val resisted = resistance(y)
            return Offset(0.0f, resisted)
        } else {
            return Offset(0L)
        }
    }

    override fun consumeScrollDelta(
        source: NestedScrollSource,
        consumed: Offset,
        available: Offset,
    ): Offset {
        // After the child scrolls, only leftover downward (positive y) deltas are intercepted.
        if (enabled && source == NestedScrollSource(1) &&
            available.y > 0.0f) {
            val y = available.y
            val resisted = resistance(y)
            return Offset(0.0f, resisted)
        } else {
            return Offset(0L)
        }
    }
}
