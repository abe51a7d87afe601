/*
 * On click, calls hideKeyboard on the fragment's view if one exists, then sends OpenGifClicked to
 * the view model's navigator.
 */
package unnamed

import android.view.View

class DismissKeyboardClickListener(private val context: CommentCreationFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        context.view?.hideKeyboard()
        (context.viewModel as CommentViewModel).navigator.b0(OpenGifClicked)
    }
}
