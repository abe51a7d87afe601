/*
 * Walks a ViewGroup's children in index order.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(val viewGroup: ViewGroup) : MutableIterator<View> {

    var index = 0

    override fun hasNext(): Boolean = index < viewGroup.childCount

    override fun next(): View = viewGroup.getChildAt(index++) ?: throw IndexOutOfBoundsException()

    /**
     * Decrementing first removes the child that next just returned and leaves the index on the
     * child that followed it.
     */
    override fun remove() = viewGroup.removeViewAt(--index)
}
