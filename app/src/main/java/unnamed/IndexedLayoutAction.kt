/*
 * Gives the offset of a zero-width item in a space index wide; for example, centering in 100 gives
 * 50.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

class IndexedLayoutAction(val layoutFunction: Alignment.Horizontal) :
    Function2<Int, LayoutDirection, Any?> {
    override fun invoke(index: Int, source: LayoutDirection): Any? {
        return layoutFunction.align(0, index, source)
    }
}
