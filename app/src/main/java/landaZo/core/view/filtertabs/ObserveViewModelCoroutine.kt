/*
 * Keeps the filter chip group in step with the view model. For each pair of tabs and selected
 * filter, it hides the group when the list is empty. Otherwise it rebuilds the chips and scrolls
 * the checked chip into view. collectLatest drops an unfinished render when a newer pair arrives.
 */
package landaZo.core.view.filtertabs

import android.widget.HorizontalScrollView
import com.google.android.material.chip.Chip
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import unnamed.hide
import unnamed.show

internal suspend fun ObserveViewModelCoroutine(view: FilterTabsView) {
    val tabsFlow = view.viewModel.outputs.tabsFlow
    val selectedFilterFlow = view.viewModel.outputs.selectedFilterFlow
    // Both inputs are StateFlows, so combine emits as soon as collection starts.
    combine(tabsFlow, selectedFilterFlow) { tabs, selectedFilter -> tabs to selectedFilter }.collectLatest { (tabs, selectedFilter) ->
        if (tabs.isEmpty()) {
            view.binding.chipGroupFilterTabs.hide()
        } else {
            view.binding.chipGroupFilterTabs.show()

            view.setupFilterTabs(tabs, selectedFilter, view.args.selectedFilter)

            // Scroll the checked chip into view
            val chipGroup = view.binding.chipGroupFilterTabs
            if (chipGroup.childCount != 0) {
                // If no chip is checked, findViewById gives null, indexOfChild gives -1 and
                // getChildAt gives null, so no scroll happens.
                val selectedIndex = chipGroup.indexOfChild(chipGroup.findViewById(chipGroup.checkedChipId))
                val scrollView = chipGroup.parent as HorizontalScrollView
                val chip = chipGroup.getChildAt(selectedIndex)
                if (chip is Chip) {
                    // The scroll is posted so that it runs after layout, when chip.left holds the
                    // rebuilt chip's position.
                    scrollView.post {
                        scrollView.scrollTo(chip.left, 0)
                    }
                }
            }
        }
    }
}
