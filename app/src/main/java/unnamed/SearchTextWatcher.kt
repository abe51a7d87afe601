/*
 * Sends a comment update from the fragment on every change to the watched text; the before and
 * after callbacks do nothing.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(
    val fragment: CommentCreationFragment
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // no op
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.sendCommentUpdate()
    }
}
