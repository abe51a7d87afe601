/*
 * Backs the settings screen by exposing the menu items, the settings store's state, footer-derived
 * UI state, the tab items and a one-off event stream, and by reacting to menu and primary-tab
 * clicks. Footer changes are mapped on the io dispatcher into uiState, which starts eagerly and is
 * seeded with the current footer, so it has a value before the first emission. Clicks either
 * launch collector objects against this view model or navigate through screenNavigator.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class SettingsViewModel(
    private val dispatchers: CoroutineDispatchers,
    val settingsStore: ThemeController,
    val analytics: AnalyticsTracker,
    private val navigator: SettingsMenuBuilder,
    private val stateSource: SectionModel,
    val screenNavigator: ScreenNavigator,
) : ViewModel() {
    val menuItems = navigator.get()

    val currentLanguage = settingsStore.state

    val uiState =
        stateSource.footer
            .map { it.toEventModel() }
            .stateIn(
                scope =
                    viewModelScope + dispatchers.io,
                started = SharingStarted.Eagerly,
                initialValue = stateSource.footer.value.toEventModel(),
            )

    /**
     * Built once at construction, so later changes to the items are not reflected; OptionalRoute
     * entries are dropped.
     */
    val settingItems =
        stateSource.getItems()
            .filterNot { it is Route.OptionalRoute }
            .mapTo(persistentListOf<NavItem>().builder()) { it.toEventModel() }
            .build()

    val eventChannel = EventChannel<ScreenState>()
    val events = eventChannel.events()

    /** Records the shown settings screen. */
    val settingsTracker = SettingsTracker(analytics)

    /** The theme row opens the theme sheet, the primary-tab row the tab list; the others open their page. */
    fun onMenuItemClick(model: MatchModel) {
        when (model) {
            MatchModel.DarkLightMode -> viewModelScope.launch { ActionItemClickedCollector(this@SettingsViewModel).invoke(this) }
            MatchModel.PrimaryTab -> viewModelScope.launch { SettingsActionCollector(this@SettingsViewModel).invoke(this) }
            else -> settingsDestination(model)?.let { screenNavigator.navigate(it, false) }
        }
    }

    /** The picked tab becomes the primary tab (the one the app starts on), then the screen is told. */
    fun onPrimaryTabClick(tab: NavItem) {
        // If no stored item maps to the tab, addItem is skipped but the coroutine below still
        // launches.
        stateSource.getItems().firstOrNull { it.toEventModel() == tab }?.let(stateSource::addItem)
        viewModelScope.launch { SettingsPrimaryTabSuspendLambda(this@SettingsViewModel, tab).invoke() }
    }
}

