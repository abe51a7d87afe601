package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import landaZo.core.sample.ui.base.NavigationEvent2

/**
 * Activity-scoped: the SDK screens (BaseFragment) post their navigation here and NavigationFragment
 * hands each event to its NavigationHandler.
 */
class NavigationViewModel : ViewModel() {
    private val events = MutableSharedFlow<NavigationEvent2>(extraBufferCapacity = 16)
    val navigationEvents: SharedFlow<NavigationEvent2> = events

    fun navigate(event: NavigationEvent2) {
        events.tryEmit(event)
    }
}
