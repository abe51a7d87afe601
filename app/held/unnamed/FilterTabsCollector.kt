/*
 * Maps each filter-tab resource onto the view model: loading shows the default tab plus three
 * placeholders, success publishes the filters and a selection, and failure leaves no tabs.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

import landaZo.core.domain.appenum.Tab
import landaZo.core.view.filtertabs.FilterTabsVM

internal class FilterTabsCollector(private val vm: FilterTabsVM) : FlowCollector<Resource<List<Tab.ConversationFilter>>> {
    override suspend fun emit(value: Resource<List<Tab.ConversationFilter>>) {
        when (value) {
            is Resource.Loading -> {
                val loadingTabs = arrayListOf(Tab.ConversationFilter.DEFAULT_TAB, Tab.Loading, Tab.Loading, Tab.Loading)
                vm.f.value = loadingTabs
            }
            is Resource.Success -> {
                val filters = value.result
                vm.f.value = filters
                // Keeps a selection already held in vm.i.b; only when that is null does it fall
                // back to the first filter, which throws if the success list is empty.
                val selectedFilter = vm.i.b.value ?: filters[0]
                vm.h.value = selectedFilter
            }
            is Resource.Failure -> {
                vm.f.value = emptyList()
            }
        }
    }
}
