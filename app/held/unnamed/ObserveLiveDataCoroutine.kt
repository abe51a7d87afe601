/*
 * Starts loading the view model's filter tabs in their viewModelScope and returns at once, without
 * waiting for the launched coroutine.
 */
package unnamed

import kotlinx.coroutines.launch

class ObserveLiveDataCoroutine(val fragment: CommentsFragment) {
    suspend fun run(event: Unit) {
        fragment.viewModel().filterTabs.let { ldFilterTabs ->
            val viewModelScope = ldFilterTabs.viewModelScope
            viewModelScope.launch {
                loadFilterTabs(ldFilterTabs)
            }
        }
    }
}
