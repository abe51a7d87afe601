/*
 * Dialog text plus button handlers; title and negative button are optional, handlers default to
 * no-op.
 */
package landaZo.core.domain.model

internal data class ConversationDialogData(
    val title: String? = null,
    val message: String,
    val positiveButtonText: String,
    val onPositiveButtonClick: () -> Unit = {},
    val negativeButtonText: String? = null,
    val onNegativeButtonClick: () -> Unit = {}
)
