package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.plus

internal class SettingsViewModel(
    private val dispatchers: DispatcherProvider,
    private val settingsStore: LanguageStore,
    private val analytics: AnalyticsTracker,
    private val navigator: ConfigItemsProvider,
    private val stateSource: ComplicationRequester,
    private val userRepository: UserRepository,
) : FlowDelegate2() {
    private val configProvider = navigator.get()

    val currentLanguage = settingsStore.currentLanguage

    /**
     * Collected eagerly on the io dispatcher. The initial value comes from the current route, so
     * the first read already reflects it.
     */
    val uiState =
        stateSource.currentRoute()
            .map { it.toEventModel() }
            .stateIn(
                scope =
                    viewModelScope + dispatchers.io(),
                started = SharingStarted.Eagerly,
                initialValue = stateSource.currentRoute().value.toEventModel(),
            )

    /**
     * Built once at construction with optional routes left out. Later changes to the items are not
     * reflected.
     */
    private val settingItems =
        stateSource.getItems()
            .filterNot { it is Route.OptionalRoute }
            .mapTo(persistentListOf<NavItem>().builder()) { it.toEventModel() }
            .build()

    private val eventChannel = EventChannel<ScreenState>()
    val events = eventChannel.asFlow()
}
