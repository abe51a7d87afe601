/*
 * A contract for binding an item list to a target and for building a View from a context and
 * state.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState

interface ViewFactory {

    fun bindItems(items: ArrayList<Any?>, context: AdConfig2.ItemTarget)

    fun createView(
        context: Context,
        params: MutableState,
        lazyParams: ViewParams,
        state: DlnaWrapper
    ): View
}
