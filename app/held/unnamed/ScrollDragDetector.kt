/*
 * Turns playback-style callbacks into drag updates on gestureState for one pointer. onSeek sets
 * the start position and begins the gesture; onProgress adds movement; onStop and onCancel end it.
 * onSeek must run before onProgress, because the position is computed from accumulatedDelta.
 */
package unnamed

class ScrollDragDetector(
    @JvmField val pointerId: Long,
    @JvmField val gestureState: PlaybackController,
    layoutProvider: LayoutProviderLambda
) : PlaybackCallback {

    @JvmField
    val layoutProvider: () -> LayoutNodeRef? = layoutProvider

    // Packed offsets: the position where the drag started and the drag amount not yet applied.
    @JvmField
    var accumulatedDelta: Long = 0L
    @JvmField
    var pendingDelta: Long = 0L

    /**
     * Returns early while the layout is missing or detached, or while the pointer is out of range.
     */
    override fun onProgress(l: Long) {
        val layout = layoutProvider() ?: return
        if (!layout.isAttached()) return
        if (!gestureState.isInRange(pointerId)) return

        pendingDelta = OffsetMath.add(pendingDelta, l)
        val position = OffsetMath.add(accumulatedDelta, pendingDelta)

        // If dispatch is refused, the movement stays in pendingDelta and is added to the next
        // update. For example, deltas of 3 then 2 give 5 pending.
        if (gestureState.dispatchUpdate()) {
            accumulatedDelta = position
            pendingDelta = 0L
        }
    }

    override fun onPlay() = Unit

    override fun onStop() {
        if (gestureState.isInRange(pointerId)) gestureState.end()
    }

    override fun onCancel() {
        if (gestureState.isInRange(pointerId)) gestureState.end()
    }

    override fun onPause() = Unit

    /**
     * With no layout, the gesture is not begun and the start position is kept. The pending amount
     * is still cleared if the pointer is in range.
     */
    override fun onSeek(a: Long) {
        val layout = layoutProvider()
        if (layout != null) {
            if (!layout.isAttached()) {
                return
            }
            gestureState.begin()
            accumulatedDelta = a
        }
        if (!gestureState.isInRange(pointerId)) return

        pendingDelta = 0L
    }
}
