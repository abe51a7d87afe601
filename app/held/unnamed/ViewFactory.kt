package unnamed

import android.content.Context
import android.view.View

interface ViewFactory {

    /**
     * items is a mutable ArrayList, so implementations can change the caller's list.
     */
    fun bindItems(items: ArrayList<Any?>, context: AdConfig2.ItemTarget)

    fun createView(
        context: Context,
        params: MutableValueHolder,
        lazyParams: ViewParams,
        state: DlnaWrapper
    ): View
}
