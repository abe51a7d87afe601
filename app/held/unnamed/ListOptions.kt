/*
 * Immutable list display settings: every flag defaults to true and mode to ListMode.Inherit.
 */
package unnamed

data class ListOptions(
    val showHeader: Boolean = true,
    val showFooter: Boolean = true,
    val mode: ListMode = ListMode.Inherit,
    val animated: Boolean = true,
    val dismissible: Boolean = true
)
