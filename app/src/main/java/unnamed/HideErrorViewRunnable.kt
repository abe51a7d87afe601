/*
 * Runnable that hides the error view and sets its alpha to 0, but only while the view is still
 * attached to a window.
 */
package unnamed

import android.view.View
import landaZo.core.view.CommentCreationErrorView

internal class HideErrorViewRunnable(
    private val errorView: CommentCreationErrorView,
    private val initialDelay: Float
) : Runnable {

    override fun run() {
        if (errorView.isAttachedToWindow) {
            errorView.setVisibility(View.GONE)
            errorView.setAlpha(0.0f)
            // A non-zero initialDelay also moves the view back to its startX.
            if (initialDelay != 0.0f) {
                errorView.setX(errorView.startX)
            }
        }
    }

}
