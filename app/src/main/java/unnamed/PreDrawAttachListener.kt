/*
 * Registers itself as a pre-draw listener on a view's tree observer when the view attaches to a
 * window, and unregisters on detach.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver

public class PreDrawAttachListener : ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public override fun onPreDraw(): Boolean {
        throw NullPointerException()
    }

    public override fun onViewAttachedToWindow(view: View) {
        // Read from the view on each call instead of cached, since a view's ViewTreeObserver can
        // be replaced when it attaches to a window.
        val viewTreeObserver = view.viewTreeObserver
        viewTreeObserver.addOnPreDrawListener(this)
    }

    public override fun onViewDetachedFromWindow(view: View) {
        val viewTreeObserver = view.viewTreeObserver
        viewTreeObserver.removeOnPreDrawListener(this)
    }
}
