/*
 * Runs autoscroll while a drag is active, starting at the given velocity. Each frame it runs a
 * frame callback that updates the velocity, then offers that velocity to the state's channel,
 * stopping once velocity is zero or the drag job is no longer active.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos

internal class AutoscrollCoroutine(private val offset: Float, private val state: ReorderableState<*>) {
    suspend fun autoscroll() {
        val anchor = ScrollAnchor().apply { velocity = offset }

        var dragState = DragState()
        while (anchor.velocity != 0f && state.job?.isActive == true) {
            withFrameNanos(AutoscrollFrameCallback(dragState, anchor, state))
            state.channel.offer(anchor.velocity)
        }
    }
}
