/*
 * Fills an InputMethodRequest with the captured text value, IME options and edit-command and
 * IME-action listeners, then copies field state, selection manager and view configuration from the
 * holder's current node; a null node sets those three fields to null.
 */
package unnamed

import kotlin.Unit

class SnapshotConfigUpdater(
    val scope: TextFieldValue,
    val state: InputNodeHolder,
    val dataSource: ImeOptions,
    onItemsChanged: EditCommandListener,
    onStateChanged: ImeActionListeners.Default
) : LambdaImpl<Unit>(1), Function1<InputMethodRequest, Unit> {
    val onItemsChanged: Function1<List<EditCommand>, Unit> = onItemsChanged
    val onStateChanged: Function1<ImeAction, Unit> = onStateChanged

    override fun invoke(config: InputMethodRequest) {
        val node = state.node

        config.value = scope
        config.imeOptions = dataSource
        config.onEditCommand = onItemsChanged
        config.onImeActionPerformed = onStateChanged

        config.fieldState = node?.fieldState
        config.selectionManager = node?.selectionManager
        config.viewConfiguration = node?.viewConfiguration
    }
}
