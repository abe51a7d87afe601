/*
 * Binds an item and its section so that calling it with no arguments calls onLongClick with the
 * item and the section's type.
 */
package unnamed

internal class ItemLongClickAction(
    val onLongClick: (item: SearchItemUI, section: SearchItemType) -> Unit,
    val item: SearchItemUI,
    val section: SearchUiSection,
) : Function0<Unit> {
    override fun invoke() {
        onLongClick(item, section.type)
    }
}
