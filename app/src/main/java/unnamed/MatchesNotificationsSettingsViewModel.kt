/*
 * Holds the match-notification settings state: a UI state that starts as Loading, the selected
 * match item, and an enabled flag derived from that item. loadMatches starts the initializer on
 * the IO dispatcher, once for the view model's life. toggle selects an item and then sends a
 * ToggleBottomSheet event, and saveSelectedItem stores the selected item's levels through the
 * repository on the IO dispatcher.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel

public class MatchesNotificationsSettingsViewModel(
    private val scope: CoroutineDispatchers,
    internal val matchesRepository: MatchesRepository,
) : ViewModel() {

    /**
     * The channel has no buffer, so send in toggle suspends until a collector takes the event.
     * receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<Event>()
    public val events: Flow<Event> = eventChannel.receiveAsFlow()

    internal val uiStateFlow = MutableStateFlow<UiState>(UiState.Loading)
    public val uiState: StateFlow<UiState> = uiStateFlow

    internal val selectedItemFlow = MutableStateFlow<MatchNotificationItemUI?>(null)
    public val selectedItem: StateFlow<MatchNotificationItemUI?> = selectedItemFlow

    /**
     * Eagerly starts collecting at once in viewModelScope, seeded with EnabledHelper.flowOf of the
     * current selection. Each later selection maps through EnabledFlow.
     */
    public val enabledState: StateFlow<Boolean> =
        EnabledFlow(selectedItem).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            EnabledHelper.flowOf(selectedItem.value),
        )

    /** The names SetAllLevelsAction uses for the selection the sheet edits and its "all" switch. */
    internal val savedSettings get() = selectedItem
    internal val settingsState get() = selectedItemFlow
    internal val allLevelsSwitch = AllLevelsSwitch(enabledState)

    class AllLevelsSwitch(val checked: StateFlow<Boolean>)

    /**
     * Stays non-null after the first loadMatches, so later calls start nothing, even once the job
     * has finished.
     */
    private var loading: Job? = null

    /** Loads the followed matches and keeps the list current (MatchesSettingsInitializer), on the IO dispatcher, once for the view model's life. */
    fun loadMatches() {
        if (loading == null) loading = viewModelScope.launch(scope.io) { MatchesSettingsInitializer(this@MatchesNotificationsSettingsViewModel).initialize() }
    }

    /** A row's tap: the row becomes the selected item and its sheet opens (onItemClick). */
    fun toggle(item: MatchNotificationItemUI) {
        viewModelScope.launch {
            // Set before the event is sent, so a collector handling ToggleBottomSheet already sees
            // the new selectedItem.
            selectedItemFlow.value = item
            eventChannel.send(Event.ToggleBottomSheet(item))
        }
    }

    /** The sheet closed: the selected match's levels are stored. */
    fun saveSelectedItem() {
        // With no selection nothing is saved. The item is read before launching, so the levels
        // stored are the ones held at call time.
        val item = selectedItem.value ?: return
        viewModelScope.launch { withContext(scope.io) { matchesRepository.updateLevels(item.uuid, item.levels) } }
    }

    public sealed class UiState {
        public object Loading : UiState()
        public data class DataLoaded(val items: ImmutableList<MatchNotificationItemUI>) : UiState()
    }

    public sealed class Event {
        public data class ToggleBottomSheet(val item: MatchNotificationItemUI) : Event()
    }

    /**
     * Maps every upstream selection to EnabledHelper.isEnabled, or to false for a null selection.
     */
    private class EnabledFlow(private val source: Flow<MatchNotificationItemUI?>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(FlowCollector {
                collector.emit(it?.let { item -> EnabledHelper.isEnabled(item) } ?: false)
            })
        }
    }
}
