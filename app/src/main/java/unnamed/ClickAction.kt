package unnamed

import android.view.View

// Runs [onClick] for the clicked view.
class ClickAction(val onClick: () -> Unit) : (View) -> Unit {
    /**
     * The view is ignored; every click runs the same onClick.
     */
    override operator fun invoke(view: View) = onClick()
}
