package landaZo.core.sample.ui.base

import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.lifecycle.ViewModel
import unnamed.CommentNavDestination
import unnamed.ConversationOptionsStore
import unnamed.LifecycleEvent
import unnamed.ViewModelContract

abstract class BaseViewModel : ViewModel(), ViewModelContract {

    /**
     * replay=1 redelivers the last event to a new collector. tryEmit never suspends, so events are
     * dropped once the buffer of two is full.
     */
    private val _events = MutableSharedFlow<NavigationEvent>(replay = 1, extraBufferCapacity = 1)
    val eventsFlow = _events

    fun onLifecycleEvent(uiEvent: UiEvent.Lifecycle) {
        when (uiEvent.event) {
            // Only OnResume has an effect. Other lifecycle events are ignored.
            LifecycleEvent.OnResume -> ConversationOptionsStore.update(uiEvent.conversationOptions)
            else -> Unit
        }
    }

    fun navigateBack() {
        _events.tryEmit(NavigationEvent.OnNavigationEvent(NavigationEvent2.NavigateBack()))
    }

    fun <F : BaseFragment<*, *>> navigateToFragment(fragment: Class<F>) {
        _events.tryEmit(NavigationEvent.OnNavigationEvent(NavigationEvent2.NavigateBack(fragment)))
    }

    fun navigateToDirection(direction: CommentNavDestination) {
        _events.tryEmit(NavigationEvent.OnNavigationEvent(NavigationEvent2.NavigateTo(direction)))
    }
}
