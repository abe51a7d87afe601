/*
 * Holds Compose state for a poll view: four mutable states start at fixed defaults, and the
 * options are derived from the holder itself.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope

class PollViewState(
    val resources: PollResources,
    val messageBus: MessageBus,
    val dependencies: PollDependencies,
    val coroutineScope: CoroutineScope,
    val enabled: Boolean
) {

    val titleState: MutableState<String> =
        mutableStateOf(value = "")

    val selectedState: MutableState<Boolean> =
        mutableStateOf(value = false)

    /**
     * Starts as the negation of the constructor flag, so enabled = true gives false.
     */
    val enabledState: MutableState<Boolean> =
        mutableStateOf(value = enabled.not())

    val typeState: MutableState<ValidationResult> =
        mutableStateOf(ValidationResult.Valid)

    /**
     * derivedStateOf recomputes only when snapshot state read while building the options changes.
     */
    val optionsLazy: State<PollViewStateOptions> =
        derivedStateOf { PollViewStateOptions(this) }

    companion object {
        /**
         * Sends a ShortMessage for the item, with a null third argument, through the instance's
         * message bus.
         */
        @JvmStatic
        fun dispatchAction(self: PollViewState, item: PollItem, message: ItemName.Resource) {
            self.messageBus.send(PollAction.ShortMessage(item, message, null))
        }
    }
}
