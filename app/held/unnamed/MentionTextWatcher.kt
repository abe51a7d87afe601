/*
 * Keeps user-mention spans whole while editing a SpannableEditText. beforeTextChanged stores the
 * pre-edit text on the edit text as g, and afterTextChanged compares its length with the new text
 * to detect a deletion. When the deletion touches MentionSpans whose last one is a user mention,
 * the first span's range is replaced by a single "@" and the cursor placed after it. onTextChanged
 * forwards to onTextChangedCallback, and onChanged receives the editable after every change.
 */
package unnamed

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import landaZo.core.domain.appenum.ContentType
import landaZo.core.presentation.flow.comment.mentions.SpannableEditText

class MentionTextWatcher(
    private val editText: SpannableEditText,
    private val onChanged: (editable: Editable?) -> Unit,
    private val onTextChangedCallback: () -> Unit
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        val previousText = editText.g
        if (editable != null) {
            val selection = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // Only a shorter text means characters were removed; insertions and same-length
            // replacements skip the span check.
            if (previousText.length > editable.length) {
                // MentionSpans intersecting the current selection range.
                val segments = editable.getSpans(selection, selectionEnd, MentionSpan::class.java)
                if (segments.isNotEmpty()) {
                    val last = segments.lastOrNull()
                    if (last?.model?.type == ContentType.USER_MENTION) {
                        // Deleting into a mention collapses it back to a bare "@"
                        val first = segments.firstOrNull()
                        val firstSpanStart = editable.getSpanStart(first)
                        // When the cursor sits exactly at the span start, the mention is left
                        // unchanged.
                        if (selection != firstSpanStart) {
                            val firstSpanEnd = editable.getSpanEnd(first)
                            editable.removeSpan(first)
                            editable.replace(firstSpanStart, firstSpanEnd, "@")
                            // Example: a mention spanning 5 to 12 becomes "@" at 5 and the cursor
                            // moves to 6.
                            editText.setSelection(firstSpanStart + 1)
                        }
                    };
                }
            }
        }
        // Runs after any collapse, so onChanged sees the edited text.
        onChanged(editable)
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        editText.g = text.toString()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChangedCallback()
    }
}
