/*
 * Writes two click actions into a view state, chosen by the enabled flag. Every action is built
 * from the same navigator and scope and stored as a KeyedValue whose first value is null.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ListenerRegistrar(
    private val enabled: Boolean,
    private val navigator: CommentState,
    private val scope: CoroutineScope,
) : (ViewState) -> Unit {
    override fun invoke(newState: ViewState) {
        if (enabled) {
            newState[PropertyKeys.primaryAction] = KeyedValue(
                null,
                StopHandler(navigator, scope),
            )
            newState[PropertyKeys.secondaryAction] = KeyedValue(
                null,
                StopOnDestroy(navigator, scope),
            )
        } else {
            newState[PropertyKeys.alternatePrimaryAction] = KeyedValue(
                null,
                StartIfReady(navigator, scope),
            )
            newState[PropertyKeys.alternateSecondaryAction] = KeyedValue(
                null,
                ConditionalLaunchTask(navigator, scope),
            )
        }
    }
}
