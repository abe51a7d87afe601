package unnamed

import androidx.compose.ui.platform.f

/**
 * Notifies the parent of a view that the view has been invalidated.
 */
internal object ViewInvalidator {
    /**
     * Passes the view as both child and target. Nothing happens when the view has no parent.
     */
    fun invalidateView(view: f) {
        val parent = view.parent
        parent?.onDescendantInvalidated(view, view)
    }
}
