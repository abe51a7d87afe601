/*
 * Hidden, loading, or a dialog with its message and its confirm and dismiss actions.
 */
package unnamed

sealed class UiState {
    data object Hidden : UiState()
    data object Loading : UiState()
    data class Dialog(
        val message: String,
        val onConfirm: () -> Unit,
        val onDismiss: () -> Unit
    ) : UiState()
}
