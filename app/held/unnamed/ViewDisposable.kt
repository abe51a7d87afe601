/*
 * Releases one reference to a view's shared attach state. The release that brings the count to
 * zero clears the view's listener and callback.
 */
package unnamed

import android.view.View

internal class ViewDisposable(
    private val owner: ViewAttachState,
    private val view: View
) : Disposable {
    override fun dispose() {
        // The count is lowered before the check. A refCount of 1 becomes 0 and runs the cleanup,
        // while 2 becomes 1 and does nothing.
        if (--owner.refCount == 0) {
            ViewListenerUtils.Impl.setListener(view, null)
            ViewListenerUtils.setCallback(view, null)
            view.removeOnAttachStateChangeListener(owner.attachListener)
        }
    }
}
