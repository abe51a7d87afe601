/*
 * Sets the comment input's maximum length, replacing every filter it had before.
 */
package unnamed

import android.text.InputFilter

class MaxLengthFilterAction(
    val view: CommentCreationFragment
) : Function1<Int, Unit> {

    override fun invoke(value: Int) {
        (view.binding as CommentCreationBinding).textInput.editText.setFilters(arrayOf(InputFilter.LengthFilter(value)))
    }
}
