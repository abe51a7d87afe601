/*
 * Binds an item and its section so that calling it with no arguments calls onClick with the item
 * and the section's type.
 */
package unnamed

internal class ItemClickAction(
    val onClick: (item: SearchItemUI, section: SearchItemType) -> Unit,
    val item: SearchItemUI,
    val section: SearchUiSection,
) : Function0<Unit> {
    override fun invoke() {
        onClick(item, section.type)
    }
}
