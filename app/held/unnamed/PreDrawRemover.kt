/*
 * Cleanup callback; its cause argument is ignored.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver

/** Removes the pre-draw listener from the tree observer when invoked. */
class PreDrawRemover(val holder: LocationHolder<View>,
                     val observer: ViewTreeObserver,
                     val listener: PreDrawSizeListener
): (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        val holder = holder
        // A ViewTreeObserver that is no longer alive throws when used, so the view's current
        // observer is asked instead.
        if (observer.isAlive) observer.removeOnPreDrawListener(listener)
        else holder.view.viewTreeObserver.removeOnPreDrawListener(listener)
    }
}
