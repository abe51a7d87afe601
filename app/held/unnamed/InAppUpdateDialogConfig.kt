/*
 * Holds the text, dismissibility and update type for an in-app update dialog.
 */
package unnamed

data class InAppUpdateDialogConfig(
    val description: String,
    val ctaText: String,
    val dismissible: Boolean,
    val updateType: UpdateType
)
