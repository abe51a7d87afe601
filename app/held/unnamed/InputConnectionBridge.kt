/*
 * Routes KeyEventListener callbacks into the text input host. Item lists go to its items callback
 * and cursor-anchor flags go into the controller under its lock. Key events go to the input
 * connection, indexes to the IME action callback, and listener removals to its weak-reference
 * list.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.BaseInputConnection
import java.lang.ref.WeakReference

class InputConnectionBridge(private val host: TextInputHost) : KeyEventListener {
    override fun onItemsChanged(items: ArrayList<Any?>) {
        // Unchecked cast: a callback of another function type throws ClassCastException when
        // invoked.
        val onNodesChanged = host.itemsCallback as ((ArrayList<Any?>) -> Unit)
        onNodesChanged.invoke(items)
    }

    override fun onFlagsChanged(
        markDirty: Boolean,
        hasPendingUpdate: Boolean,
        includeComposingText: Boolean,
        includeBounds: Boolean,
        includeInsertionMarker: Boolean,
        includeCharacterBounds: Boolean
    ) {
        val controller = host.controller
        // All flag writes happen under the controller's lock, so other code holding that lock
        // never sees a partly updated set of flags.
        synchronized(controller.lock) {
            controller.includeComposingText = includeComposingText
            controller.includeBounds = includeBounds
            controller.includeInsertionMarker = includeInsertionMarker
            controller.includeCharacterBounds = includeCharacterBounds
            if (markDirty) {
                controller.isDirty = true
                // Without a selection, only the dirty flag is set and no cursor anchor update is
                // made.
                if (controller.selection != null) {
                    controller.updateCursorAnchorInfo()
                }
            }
            // Written last and regardless of markDirty.
            controller.hasPendingUpdate = hasPendingUpdate
        }
    }

    override fun onKeyEvent(event: KeyEvent) {
        (host.inputConnection.value as BaseInputConnection).sendKeyEvent(event)
    }

    override fun onIndexChanged(index: Int) {
        host.imeActionCallback.invoke(ImeActionEvent(index))
    }

    /**
     * Removes only the first weak reference whose referent equals event, then returns. Cleared
     * references are left in the list, and the early return means the size read once stays valid.
     */
    override fun onEvent(event: InputListener) {
        val listeners = host.listeners
        val count = listeners.size
        var i = 0
        while (i < count) {
            if ((listeners[i] as WeakReference<*>).get() == event) {
                listeners.removeAt(i)
                return
            }
            i++
        }
    }
}
