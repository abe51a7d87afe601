/*
 * Collects the holder's interaction flow and sends each emitted value to the event handler. Accept
 * and dismiss outcomes stop the interaction carried in their payload, and a timeout outcome starts
 * using itself. Any other value goes to the handler's tracker together with the collecting scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class RememberUpdatedRippleContinuation(
    private val holder: InteractionHolder,
    private val handler: AbstractEventHandler,
) {
    /**
     * Suspends for as long as the flow keeps emitting; the receiver scope is handed to the
     * collector for tracker calls.
     */
    suspend fun CoroutineScope.invokeSuspend() {
        val interactionSource = holder.interactions
        interactionSource.collect(RippleInteractionCollector(handler, this))
    }

    private class RippleInteractionCollector(
        private val handler: AbstractEventHandler,
        private val scope: CoroutineScope,
    ) : FlowCollector<ScopeOwner> {
        override suspend fun emit(value: ScopeOwner) {
            when (value) {
                is ConsentOutcome.AcceptOutcome -> handler.onStop(interaction = value.payload)
                is ConsentOutcome.DismissOutcome -> handler.onStop(interaction = value.payload)
                is ConsentOutcome.TimeoutOutcome -> handler.onStart(interaction = value)
                else -> handler.tracker.handleInteraction(interaction = value, scope = scope)
            }
        }
    }
}
