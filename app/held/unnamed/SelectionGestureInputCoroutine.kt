/*
 * Routes the first pointer event of each gesture. Flagged events with a 0x21 button bit go to
 * handleEvent, unless a pointer reports clipChildren(). Unflagged events go to detectTapGesture.
 */
package unnamed

class SelectionGestureInputCoroutine(
    private val pointerScope: Callback2,
    private val state: PlaybackCallback,
) {
    suspend fun run(pointerInputScope: ViewConfigurationHost) {
        val viewConfigurationHost = pointerInputScope
        // This TapState is created once per run, so every gesture shares it.
        val tapState = TapState(
            viewConfiguration = viewConfigurationHost.viewConfiguration
        )

        viewConfigurationHost.awaitEachGesture {
            val event = awaitPointerEvent()

            if (event.allEventsFlagged() && (event.buttonState and 0x21) != 0) {
                if (event.pointers.none { it.clipChildren() })
                    handleEvent(pointerScope, tapState, event)
            } else if (!event.allEventsFlagged()) {
                detectTapGesture(state, event)
            }
        }
    }
}
