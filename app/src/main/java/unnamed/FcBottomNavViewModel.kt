/*
 * Exposes the navigation items built from the section model's title flow. The list is seeded from
 * the title's current value so it is filled before collection starts.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel

class FcBottomNavViewModel(
    dispatchers: CoroutineDispatchers,
    private val navigationModel: SectionModel
) : ViewModel() {

    private val _items = MutableStateFlow(navigationModel.title.value.toEventModels())
    val items: MutableStateFlow<ImmutableList<NavItem>> = _items

    init {
        viewModelScope.launch(dispatchers.launchContext()) {
            // collectLatest drops an unfinished conversion when a newer title arrives. The
            // collection ends when viewModelScope is cancelled.
            navigationModel.title.collectLatest {
                _items.value = it.toEventModels()
            }
        }
    }
}
