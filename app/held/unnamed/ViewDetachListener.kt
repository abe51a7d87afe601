package unnamed

import android.view.View

/**
 * Unregisters itself from [view] and releases [target] once the view is detached from its window.
 */
class ViewDetachListener(
    val view: View,
    val target: DetachTarget,
) : View.OnAttachStateChangeListener {
    /**
     * Nothing happens on attach.
     */
    override fun onViewAttachedToWindow(view: View) {
    }

    override fun onViewDetachedFromWindow(view: View) {
        // Removing itself first means a later detach cannot release target a second time.
        this.view.removeOnAttachStateChangeListener(this)
        this.target.release()
    }
}
