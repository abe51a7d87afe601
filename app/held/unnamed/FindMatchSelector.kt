/*
 * Moves a collapsed caret by one word, starting from the selection end. In left-to-right text it
 * goes to the next word start; otherwise it goes to the previous word start. The stored horizontal
 * position is cleared first, and nothing else happens when the text is empty.
 */
package unnamed

object FindMatchSelector : Function1<TextFieldSelectionState, Unit> {
    override fun invoke(manager: TextFieldSelectionState) {
        manager.horizontalPosition.value = null
        if (manager.transformedText.text.isNotEmpty()) {
            if (manager.isLtr) {
                manager.horizontalPosition.value = null
                if (manager.transformedText.text.isNotEmpty()) {
                    val end =
                        nextWordStart(
                            manager.selection.end,
                            manager.transformedText.text
                        )
                    // -1 means no word start was found, so the selection stays as it was.
                    if (end != -1) {
                        manager.setSelection(end, end)
                    }
                }
            } else {
                manager.horizontalPosition.value = null
                if (manager.transformedText.text.isNotEmpty()) {
                    val start =
                        previousWordStart(
                            manager.selection.end,
                            manager.transformedText.text
                        )
                    if (start != -1) {
                        manager.setSelection(start, start)
                    }
                }
            }
        }
    }
}
