/*
 * Popup dismiss listener that casts the owner's dismiss listener, when present, to DismissCallback
 * and invokes its onCancel function.
 */
package unnamed

import android.widget.PopupWindow

class PopupDismissHandler(
    private val owner: PopupController
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        owner.dismissListener?.let { ((it as DismissCallback).onCancel as Function0<*>).invoke() }
    }
}
