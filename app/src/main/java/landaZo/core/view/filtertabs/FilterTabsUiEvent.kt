package landaZo.core.view.filtertabs

import landaZo.core.domain.appenum.Tab

/** What the filter tabs row reports to its view model. */
sealed class FilterTabsUiEvent {
    data class FilterSelected(val filter: Tab.ConversationFilter) : FilterTabsUiEvent()
}
