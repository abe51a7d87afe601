package unnamed

import androidx.compose.ui.text.TextLayoutResult

internal object CursorHelper {
    fun resolveCaretAt(textState: TextLayoutResult, caretPosition: Int): Caret {
        // Empty text has no directions to compare, so it always gets the plain caret.
        if(textState.input.content.length != 0){
            val directionAtCaret = textState.directionAt(caretPosition)
            // A neighbouring offset with the same value means the caret is not on a boundary.
            val resetCaret = caretPosition != 0 && directionAtCaret == textState.directionAt(caretPosition.minus(1)) ||
                    caretPosition != textState.input.content.text.length && directionAtCaret == textState.directionAt(caretPosition.plus(1))
            // Offsets at either end skip the comparison on the missing side.
            if(resetCaret) return textState.sharedCaretAt(caretPosition)
        }

        return textState.caretAt(caretPosition)
    }
}
