/*
 * A container view that draws none of its children and builds no display list.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas

class EmptyDrawView(context: Context) : ChildDrawContainer(context) {
    override fun dispatchDraw(canvas: Canvas) {
        // Do nothing.
    }

    override fun dispatchGetDisplayList() {
        // Do nothing.
    }
}
