/*
 * Follows a press through a Main and then a Final pointer pass on each loop, storing the watched
 * pointer's latest event in the shared result ref. Because down and result are refs,
 * awaitLongPressOrCancellation can still read them after its timeout cancels this loop.
 */
package unnamed

internal class LongPressDragCollector(
        private val down: Ref<EventItem>,
        private val result: Ref<EventItem?>,
) {
    suspend fun collect(host: PointerEventHost) {
        var done = false

        while (!done) {
            val event = host.dispatchPointerEvent(BlurOnPointerDown.Main)
            // The loop stops after this pass when every pointer is ignored or any pointer is
            // consumed or timed out; the rest of the pass still runs first.
            done = checkPointers(host, event)

            val finalEvent = host.dispatchPointerEvent(BlurOnPointerDown.Final)
            val consumed = finalEvent.pointers.any {
                it.isConsumed
            }

            if (consumed)
                done = true

            val id = down.value.id
            if (!isPointerUp(event, id)) {
                result.value = event.pointers.firstOrNull { it.id == id }
            } else {
                // The watched pointer has been released. Set a remaining
                // pressed pointer as the one to watch.
                val other = event.pointers.firstOrNull { it.pressed }
                // Switching down here makes later passes track the remaining pressed pointer
                // instead of the lifted one.
                if (other != null) {
                    down.value = other
                    result.value = other
                } else {
                    done = true
                }
            }
        }
    }

    private fun checkPointers(
            host: PointerEventHost,
            input: PointerInputState,
    ): Boolean {
        val allIgnored = input.pointers.all { EventFlags.isIgnored(it) }

        val anyDone = input.pointers.any {
            it.isConsumed || EventFlags.isTimedOut(
                it,
                host.windowSize,
                host.preferredTimeout,
            )
        }

        return allIgnored || anyDone
    }
}
