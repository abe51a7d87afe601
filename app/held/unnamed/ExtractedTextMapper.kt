/*
 * Builds an ExtractedText snapshot of a text field's whole content and selection for an input
 * method.
 */
package unnamed

import android.view.inputmethod.ExtractedText

object ExtractedTextMapper {
    fun toExtractedText(state: TextFieldState): ExtractedText {
        val text = state.value.text
        return ExtractedText().apply {
            this.text = text
            startOffset = 0
            partialEndOffset = text.length
            // A partialStartOffset of -1 marks the text as the full content rather than a partial
            // change.
            partialStartOffset = -1
            selectionStart = state.selection.start
            selectionEnd = state.selection.end
            flags = if (!text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
        }
    }
}
