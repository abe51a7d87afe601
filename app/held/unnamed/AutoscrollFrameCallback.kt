/*
 * On its first frame it records the frame time as the start. On later frames it recomputes the
 * anchor's velocity from the time elapsed since that start.
 */
package unnamed

internal class AutoscrollFrameCallback(private val dragState: DragState, private val anchor: ScrollAnchor, private val state: ReorderableState<*>) : Function1<Long, Unit> {
    override fun invoke(frameTime: Long) {
        if (dragState.time == 0L)
            dragState.time = frameTime
        else
            anchor.velocity = state.computeOffset(frameTime - dragState.time, state.dragScale)
    }
}
