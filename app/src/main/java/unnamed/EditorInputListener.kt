/*
 * Callback contract for passing input-method state from an editor, namely extracted text,
 * selection and composition ranges and cursor anchor info, plus a finish-composing call, a reset
 * and an isActive flag.
 */
package unnamed

import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.ExtractedText

interface EditorInputListener {
    val isActive: Boolean

    fun updateExtractedText(
        token: Int,
        text: ExtractedText,
    )

    fun updateSelection(
        selectionStart: Int,
        selectionEnd: Int,
        compositionStart: Int,
        compositionEnd: Int,
    )

    fun finishComposing()

    fun updateCursorAnchorInfo(cursorAnchorInfo: CursorAnchorInfo)

    fun reset()
}
