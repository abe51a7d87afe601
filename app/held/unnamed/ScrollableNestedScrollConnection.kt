/*
 * Lets a scrollable take the scroll and fling left over by nested children, and does nothing while
 * enabled is false.
 */
package unnamed

class ScrollableNestedScrollConnection(
    @JvmField val delegate: ScrollingLogic,
    @JvmField var enabled: Boolean
) : NestedScrollConnection {

    override fun onPostScroll(source: Int, available: Offset, consumed: Offset): Offset {
        if (!enabled) return Offset.Zero

        val scrollingLogic = delegate
        // Leftover scroll is applied only when no scroll is already in progress on the state;
        // otherwise nothing is consumed.
        return if (!scrollingLogic.scrollableState.isScrollInProgress) {
            with(scrollingLogic) {
                // The delta goes through reverseIfNeeded before dispatch, and the consumed amount
                // goes through it again, so the result uses the incoming orientation.
                val reversedDelta = available.toFloat().reverseIfNeeded()
                val consumedPixels = scrollableState.dispatchRawDelta(reversedDelta)
                val flingDelta = consumedPixels.reverseIfNeeded()
                flingDelta.toOffset()
            }
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val postConsumed = if (!enabled) {
            Velocity.Zero
        } else {
            val flingResult = delegate.doFlingAnimation(available)
            // doFlingAnimation returns the velocity it did not use, so 1000 available with 300
            // left reports 700 consumed.
            available - flingResult
        }
        return postConsumed
    }
}
