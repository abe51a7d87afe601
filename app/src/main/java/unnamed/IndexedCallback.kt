/*
 * Wraps a vertical alignment as a function that aligns zero size within the first argument, used
 * as the space. The layout direction is unused.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

import kotlin.jvm.functions.Function2

class IndexedCallback(private val callback: Alignment.Vertical) : Function2<Int, LayoutDirection, Int> {
    override fun invoke(index: kotlin.Int, layoutDirection: LayoutDirection): kotlin.Int {
        return callback.align(0, index)
    }
}
