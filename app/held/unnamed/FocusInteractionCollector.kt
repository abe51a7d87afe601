/*
 * Tracks focus from a stream of interactions by keeping the shared list of unfinished starts in
 * step with each incoming event.
 */
package unnamed

@Suppress("UNCHECKED_CAST", "LocalVariableName")
class FocusInteractionCollector(
    private val isFocused: MutableState<Boolean>,
    private val pressInteractions: MutableList<FocusInteractionStart>,
) : FlowCollector<Interaction> {
    override suspend fun emit(interaction: Interaction) {
        when (interaction) {
            is FocusInteractionStart -> pressInteractions.add(interaction)
            is FocusInteractionEnd -> pressInteractions.remove(interaction.start)
        }
        // Recomputed after every interaction, unrelated ones included; for example, two starts and
        // then one end leave the state true.
        isFocused.value = pressInteractions.isNotEmpty()
    }
}
