/*
 * Handles clicks on the comment fragment's error view by animating the view out, then asking the
 * fragment to retry.
 */
package unnamed

import android.view.View

class ErrorViewClickListener internal constructor(
    private val commentCreationFragment: CommentCreationFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val errorView = commentCreationFragment.binding.errorView
        errorView.animateOut(0f)
        commentCreationFragment.retryAfterError()
    }
}
