/*
 * Suspends while it collects the source's interactions into a FocusInteractionCollector. Each
 * invoke call uses a new start list, so starts seen by an earlier call do not carry over.
 */
package unnamed

internal class FocusStateCollector(
    private val interactionSource: InteractionSource,
    private val isFocused: MutableState<Boolean>
) {

    suspend operator fun invoke() {
        val pressInteractions = mutableListOf<FocusInteractionStart>()
        interactionSource.interactions()
            .collect(
                FocusInteractionCollector(
                    pressInteractions = pressInteractions,
                    isFocused = isFocused
                )
            )
    }
}
