/*
 * Undoes a view registration: it detaches the attach-state listener from the view and removes the
 * item listener from the holder list kept for that view.
 */
package unnamed

import android.view.View
import android.view.View.OnAttachStateChangeListener

class RemoveAttachListenerAction(
    private val view: View,
    private val attachListener: OnAttachStateChangeListener,
    private val listener: ItemListener,
) : (() -> Unit) {
    override fun invoke() {
        view.removeOnAttachStateChangeListener(attachListener)
        ItemListHolders.holderFor(view).items.remove(listener)
    }
}
