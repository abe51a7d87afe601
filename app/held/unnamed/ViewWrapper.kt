/*
 * Returns the wrapped view and flag exactly as given at construction; being a data class, equality
 * compares both.
 */
package unnamed

import android.view.View

data class ViewWrapper<T : View>(
    private val view: T,
    private val flag: Boolean
) : Reference<T> {
    override fun getView(): T {
        return view
    }

    override fun flag(): Boolean {
        return flag
    }
}
