/*
 * Builds a four-item text context menu, enabling each item from the selection controller's current
 * value, editability and clipboard; all four actions share the same menu and selection state.
 */
package unnamed

/** Adds the four text context menu items, each enabled from the current selection state. */
class TextContextMenuBuilder(
    val menuState: ContextMenuState,
    val selectionState: SelectionController,
) : (ContextMenuScope) -> Unit {

    override fun invoke(scope: ContextMenuScope) {
        val collapsed = TextRanges.isCollapsed(selectionState.currentValue().selection)
        val hasSelection = !collapsed
        val editable = selectionState.editable
        val canCut = hasSelection && editable.value
        ContextMenuScope.addItem(scope, MenuItemId(1), canCut, CutItemAction(menuState, selectionState))
        ContextMenuScope.addItem(scope, MenuItemId(2), hasSelection, CopyItemAction(menuState, selectionState))
        // A missing clipboard counts as having no text, so paste stays disabled.
        val canPaste = editable.value && selectionState.clipboard?.hasText() == true
        ContextMenuScope.addItem(scope, MenuItemId(3), canPaste, PasteItemAction(menuState, selectionState))
        // Select all is off only when the selection already spans as many characters as the text,
        // e.g. 0..3 over "abc", or a collapsed selection in empty text.
        val canSelectAll = TextRanges.length(selectionState.currentValue().selection) !=
            selectionState.currentValue().annotatedText.text.length
        ContextMenuScope.addItem(scope, MenuItemId(4), canSelectAll, SelectAllItemAction(menuState, selectionState))
    }
}
