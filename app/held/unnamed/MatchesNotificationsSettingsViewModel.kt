package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

public class MatchesNotificationsSettingsViewModel(
    private val scope: CoroutineDispatchers,
    private val repository: MatchesRepository,
    private val mapper: MatchesMapper
) : ClosableViewModel() {

    private val eventChannel = EventChannel<Event>()
    public val events: Flow<Event> = eventChannel.receiveAsFlow()

    /**
     * Stays Loading until a DataLoaded state with the item list is set.
     */
    private val uiStateFlow = MutableStateFlow<UiState>(UiState.Loading)
    public val uiState: StateFlow<UiState> = uiStateFlow

    private val selectedItemFlow = MutableStateFlow<MatchNotificationItemUI?>(null)
    public val selectedItem: StateFlow<MatchNotificationItemUI?> = selectedItemFlow

    /**
     * Starts from the selected item's current value, then follows every change to selectedItem.
     */
    public val enabledState: StateFlow<Boolean> =
        EnabledFlow(selectedItem).stateIn(
            FocusUtils.viewModelScope(this),
            PageEventSource.Defaults.DEFAULT_RANGE_A,
            EnabledHelper.flowOf(selectedItem.value),
        )

    public sealed class UiState {
        public object Loading : UiState()
        public data class DataLoaded(val items: ImmutableList<MatchNotificationItemUI>) : UiState()
    }

    public sealed class Event {
        public data class ToggleBottomSheet(val item: MatchNotificationItemUI) : Event()
    }

    /**
     * Maps each selected item through EnabledHelper.isEnabled. No selection (null) maps to false,
     * so the flow never emits null.
     */
    private class EnabledFlow(private val source: Flow<MatchNotificationItemUI?>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(FlowCollector {
                collector.emit(it?.let { item -> EnabledHelper.isEnabled(item) } ?: false)
            })
        }
    }
}
