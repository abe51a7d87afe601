package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PressInteractionCoroutine(
    private val delayElapsed: SuspendingCondition,
    private val pressPosition: Long,
    private val interactions: InteractionEmitter,
    private val node: PressableNode
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        val delayJob = coroutineScope.launch {
            awaitDelayAndPress()
        }

        // Suspends until the press ends. The flag tells a completed press from a cancelled one.
        val success = delayElapsed.awaitFlag()
        if (delayJob.isActive) {
            // The press ended before the delay job emitted its press, so cancel that job
            // and, if the press succeeded, emit the press and its release right away.
            delayJob.cancelAndJoin()
            if (success) {
                // A short tap still produces a full press followed by its release.
                val timeout = TimeoutOutcome(pressPosition)
                val cancel = DismissOutcome(timeout)
                interactions.emit(timeout)
                interactions.emit(cancel)
                node.pressStart = null
            } else {
                node.pressStart = null
            }
        } else {
            // The delay job has already emitted the press, so end it: a release
            // if the press succeeded, a cancel otherwise.
            val pressStart = node.pressStart
            if (pressStart != null) {
                val interaction = if (success) {
                    DismissOutcome(pressStart)
                } else {
                    AcceptOutcome(pressStart)
                }
                interactions.emit(interaction)
            }
            node.pressStart = null
        }
    }

    private suspend fun awaitDelayAndPress() {
        val accessManager = DirtyFlag()
        node.visitFocusAncestors(ScrollableContainerNodeFilter(accessManager))
        // Waits only inside a scrollable ancestor or when shouldWait asks for it. Otherwise the
        // press is emitted at once.
        val shouldWaitForViewConfiguration = accessManager.value || shouldWait(node)
        if (shouldWaitForViewConfiguration) {
            delay(delayDuration)
        }

        val timeout = TimeoutOutcome(pressPosition)
        interactions.emit(timeout)
        // Recorded so run() can end this exact press with a release or a cancel.
        node.pressStart = timeout
    }
}
