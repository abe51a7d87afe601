/*
 * Click listener for one conversation filter tab: each click sends a TabClicked event for that tab
 * to the view model of the filter tabs view.
 */
package unnamed

import android.view.View
import landaZo.core.domain.appenum.Tab
import landaZo.core.view.filtertabs.FilterTabsEvent
import landaZo.core.view.filtertabs.FilterTabsView

internal class FilterTabClickListener(
    private val filterTabsView: FilterTabsView,
    private val tab: Tab.ConversationFilter
) : View.OnClickListener {

    override fun onClick(view: View) {
        filterTabsView.viewModel.inputs().onEvent(FilterTabsEvent.TabClicked(tab))
    }
}
