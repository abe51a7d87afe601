package unnamed

import androidx.compose.ui.Modifier
import java.util.concurrent.CancellationException

/**
 * Pointer-event helpers for tap handling.
 */
object PointerTapHandlers {
    /**
     * Awaits pointer events until every change of one of them is flagged,
     * then returns that event.
     */
    @JvmStatic
    suspend fun PointerEventHost.processEventsUntilSettled(): PointerInputState {
        var state = dispatchPointerEvent(PointerEventPass.Main)
        // An event with no changes passes all() at once and is returned immediately.
        while (!state.pointers.all { it.isFlagged }) {
            state = dispatchPointerEvent(PointerEventPass.Main)
        }
        return state
    }

    /**
     * Counts consecutive taps that land within the configured timeout and slop,
     * then checks the resulting [TapKind] with [Callback2.accepts] before
     * awaiting release.
     */
    @JvmStatic
    suspend fun PointerEventHost.handleEvent(
        callback: Callback2,
        tapState: TapState,
        initialState: PointerInputState,
    ) {
        // Only the first pointer is read, so an empty pointers list throws here.
        val pointer = initialState.pointers[0]
        val last = tapState.lastEvent

        if (last != null) {
            val timeSince = pointer.timestamp - last.timestamp
            // A tap counts as a repeat only within config.packedSize of the last tap; otherwise
            // counting restarts at 1.
            if (timeSince < tapState.config.packedSize) {
                // Pointer type 2 gets a wider slop, scaled by GestureDelays.multiplier.
                val slop = if (PointerKinds.matches(last.type, 2)) {
                    tapState.config.alpha * GestureDelays.multiplier
                } else {
                    tapState.config.alpha
                }
                val dist = (last.position - pointer.position).getDistance()
                tapState.tapCount = if (dist < slop) tapState.tapCount + 1 else 1
            } else {
                tapState.tapCount = 1
            }
        } else {
            tapState.tapCount = 1
        }

        // Stored before the accepts check, so a rejected tap still anchors the next count.
        tapState.lastEvent = pointer
        val finalPointer = initialState.pointers[0]
        val tapKind = when (tapState.tapCount) {
            1 -> TapKindValues.singleTap
            2 -> TapKindValues.doubleTap
            else -> TapKindValues.multiTap
        }

        // A rejected tap skips awaiting the release and never reaches onComplete.
        if (!callback.accepts(finalPointer.position, tapKind)) return

        val listener = FilteredDisposer(callback, tapKind)
        val released = GestureDelays.awaitRelease(this, finalPointer.id, listener)
        if (released) {
            // Active pointers are consumed only after a release.
            rootNode.pointers.forEach { p ->
                if (p.isActive) p.consume()
            }
        }

        callback.onComplete()
    }

    /**
     * Awaits the next event of the first pointer. When it stays within the
     * slop, passes its position to [PlaybackCallback.onSeek] and awaits the
     * release, finishing with [PlaybackCallback.onStop] or
     * [PlaybackCallback.onCancel]. Cancellation also reports onCancel.
     */
    @JvmStatic
    suspend fun PointerEventHost.detectTapGesture(
        callback: PlaybackCallback,
        initialState: PointerInputState,
    ) {
        try {
            val downEvent = initialState.pointers.first()

            // No next event means returning with no callback at all.
            val nextEvent = GestureDelays.awaitNextEvent(this, downEvent.id) ?: return
            val refEvent = nextEvent.position
            val config = viewConfiguration
            val threshold = if (PointerKinds.matches(downEvent.type, 2)) {
                config.alpha * GestureDelays.multiplier
            } else {
                config.alpha
            }
            val dist = (downEvent.position - refEvent).getDistance()
            // A distance equal to the threshold also returns without onSeek.
            if (!(dist < threshold)) return

            callback.onSeek(refEvent)
            val released = GestureDelays.awaitRelease(this, nextEvent.id, LongValueForwarder(callback))
            if (released) {
                rootNode.pointers.forEach { p ->
                    if (p.isActive) p.consume()
                }
                callback.onStop()
            } else {
                callback.onCancel()
            }
        } catch (e: CancellationException) {
            // Rethrown after onCancel so cancellation still propagates.
            callback.onCancel()
            throw e
        }
    }

    /** True when every change of this event has pointer type 2. */
    @JvmStatic
    val PointerInputState.allEventsFlagged: Boolean
        get() = pointers.all { PointerKinds.matches(it.type, 2) }

    /**
     * With a constant key, pointerInput never restarts its block because of a key change.
     */
    private const val MAGIC_KEY = 8675309

    /**
     * Builds a pointer-input [Modifier] keyed by [MAGIC_KEY] that runs with [block].
     */
    @JvmStatic
    fun pointerModifier(
        block: (Any?) -> Unit,
    ): Modifier = Modifier.pointerInput(MAGIC_KEY, UpdateSelectionTouchMode(block, null))
}
