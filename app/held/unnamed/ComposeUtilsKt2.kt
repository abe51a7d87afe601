/*
 * Checks whether a controller's current Appuser value is null or has a blank name, and remembers a
 * SelectionState that survives saved-state restoration.
 */
package unnamed

import androidx.compose.runtime.Composable

fun TextInputController.hasBlankName(): Boolean = (getValueFlow().value as Appuser?)?.name.isNullOrBlank()

@Composable
fun rememberSelectionState(initialIndex: Int = 0): SelectionState =
    rememberSaveable(saver = SelectionState.Saver) { SelectionState(initialIndex) }
