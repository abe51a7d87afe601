/*
 * Handles a word-move command on an edit state. It clears the remembered cursor offset, chooses
 * the search direction from the text direction, and collapses the selection to the break that is
 * found.
 */
package unnamed

// Moves the cursor to the next break in left-to-right text, to the previous one otherwise.
internal object WordNavigationAction : (CursorEditState) -> Unit {
    override fun invoke(state: CursorEditState) {
        val memory = state.cursorMemory
        // Cleared even when the text is empty, which is then the only effect.
        memory.offset = null
        if (state.textValue.text.length > 0) {
            if (state.isLeftToRight()) {
                memory.offset = null
                if (state.textValue.text.length > 0) {
                    // The search starts at selection.end, so an existing selection collapses to a
                    // caret at the new break. A result of -1 means no break was found and leaves
                    // the selection unchanged.
                    val offset = nextBreakOffset(state.selection.end, state.textValue.text)
                    if (offset != -1) {
                        state.setSelection(offset, offset)
                    }
                }
            } else {
                memory.offset = null
                if (state.textValue.text.length > 0) {
                    // For right-to-left text the search goes backward, again starting at
                    // selection.end.
                    val offset = previousBreakOffset(state.selection.end, state.textValue.text)
                    if (offset != -1) {
                        state.setSelection(offset, offset)
                    }
                }
            }
        }
    }
}
