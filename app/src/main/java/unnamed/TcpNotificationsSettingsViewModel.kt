package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The teams / competitions notifications page's view model (registered in
 * KoinModuleInitializer), as TCPNotificationsSettingsScreen calls it.
 */
open class TcpNotificationsSettingsViewModel(
    val dispatchers: CoroutineDispatchers,
    val repository: MatchesRepository,
    internal val following: FollowingDataRepository,
) : ViewModel() {

    private val eventChannel = Channel<Event>()
    val events: Flow<Event> = eventChannel.receiveAsFlow()

    internal val uiStateFlow = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = uiStateFlow

    /** The tapped item with its switches as changed in the sheet; stored when the sheet closes. */
    val notificationsLevelUpdate = MutableStateFlow<TcpNotificationItemUi?>(null)

    /** Nothing in the build reports a failure here. */
    val error: StateFlow<Throwable?> = MutableStateFlow(null)

    /** The kind of item the page lists (set by NotificationsSettingsUpdate from the screen's args). */
    internal var levelType = LevelType.Team

    /** A row's tap: the row's switches go to the sheet, which opens. */
    fun handleClickItem(item: TcpNotificationItemUi) {
        notificationsLevelUpdate.value = item
        viewModelScope.launch { eventChannel.send(Event.Saved) }
    }

    sealed class UiState {
        data object Loading : UiState()
        data class Loaded(val items: ListState<TcpNotificationItemUi>) : UiState()
    }

    sealed class Event {
        data object Saved : Event()
    }
}
