/*
 * Wraps a lambda as a platform back callback and registers or unregisters it, at overlay priority,
 * on the view's dispatcher.
 */
package unnamed

import android.view.View
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

internal fun (() -> Unit).toBackCallback(): OnBackInvokedCallback =
    BackCallbackAdapter(this)

internal fun registerBackCallback(view: View, callback: Any?) {
    // Values that are not callbacks, including null, are ignored, and a view whose lookup finds no
    // dispatcher is skipped.
    if (callback !is OnBackInvokedCallback) return
    view.findOnBackInvokedDispatcher()
        ?.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback)
}

internal fun unregisterBackCallback(view: View, callback: Any?) {
    if (callback !is OnBackInvokedCallback) return
    view.findOnBackInvokedDispatcher()?.unregisterOnBackInvokedCallback(callback)
}
