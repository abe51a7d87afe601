/*
 * Tracks whether any timeout outcome is still pending in an interaction stream, and mirrors that
 * as a boolean state.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class PressedStateCollector(
    private val interactionSource: InteractionSource,
    private val isPressedState: MutableState<Boolean>,
) {

    private class InteractionListener(
        private val isPressedState: MutableState<Boolean>,
        private val list: MutableList<ConsentOutcome.TimeoutOutcome>,
    ) : FlowCollector<Interaction> {

        override suspend fun emit(interaction: Interaction) {
            when (interaction) {
                is ConsentOutcome.TimeoutOutcome -> list.add(interaction)
                is ConsentOutcome.DismissOutcome -> list.remove(interaction.payload)
                is ConsentOutcome.AcceptOutcome -> list.remove(interaction.payload)
            }
            // Stays true while the list holds an entry: adding a timeout sets it true, and
            // removing its payload on dismiss or accept sets it false once the list is empty.
            isPressedState.setValue(list.isNotEmpty())
        }
    }

    suspend fun collect() {
        // Each collect call gets a fresh list, so every collection starts with nothing pending.
        val list = mutableListOf<ConsentOutcome.TimeoutOutcome>()
        interactionSource.interactions
            .collect(
                InteractionListener(
                    isPressedState = isPressedState,
                    list = list,
                ),
            )
    }
}
