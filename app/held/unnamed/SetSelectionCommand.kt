/*
 * Sets a selection clamped to the text length, with its ends in order; for example, start 8 and
 * end 2 on five-character text select 2 to 5.
 */
package unnamed

data class SetSelectionCommand(
    val start: Int,
    val end: Int
) : EventHandler3 {

    override fun onEvent(buffer: SelectionState) {
        val selectionStart = start.coerceIn(0, buffer.text.length)
        val selectionEnd = end.coerceIn(0, buffer.text.length)
        if (selectionStart < selectionEnd) {
            buffer.setSelection(selectionStart, selectionEnd)
        } else {
            buffer.setSelection(selectionEnd, selectionStart)
        }
    }
}
