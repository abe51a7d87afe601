/*
 * Builds the settings screen from a view model: a menu overlay plus a content area whose body is
 * picked by a sheet-variant state. A long-lived collector of the view model's events writes that
 * state and drives the bottom sheet. The content therefore switches between a theme sheet, a
 * settings list and nothing. Back presses hide the sheet only while it is visible.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import unnamed.ThemeMode as ConsentUiState
import androidx.compose.material.ModalBottomSheetState

val settingsItems = persistentListOf(
    MatchItem(MatchModel.Notifications),
    MatchItem(MatchModel.DarkLightMode),
    MatchItem(MatchModel.PrimaryTab),
    MatchItem(MatchModel.Edition),
    MatchItem(MatchModel.ContactUs),
    MatchItem(MatchModel.Legal),
)

@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel = koinViewModel(),
    channelHolder: ChannelHolder = koinInject(),
    clubInfo: ClubInfo = koinInject<ClubInfo>(),
) {
    // Inside this block, names such as settingsTracker, uiState, events, menuItems and
    // onMenuItemClick resolve against the view model.
    with(viewModel) {
        // Runs once when the screen enters composition
        LaunchedOnce {
            settingsTracker.setInitialValues()
        }

        val scope = rememberCoroutineScope()
        // Holds a ThemeMode, imported under the alias ConsentUiState, that reaches ThemeModeSheet
        // as consent.
        val currentTheme by currentLanguage.collectAsState()
        val state by uiState.collectAsState()
        val settingItems = viewModel.settingItems
        val sheet = rememberBottomSheetController(freeze = false)
        // Starts at SecondVariant, so the content area is empty until an event arrives;
        // SettingsEventCollector is its only writer here.
        val secondaryState = remember { mutableStateOf<SealedStateHolder>(SealedStateHolder.SecondVariant) }

        // Keyed on Unit, so one collection runs for as long as the screen stays composed.
        LaunchedEffect(Unit) {
            events.collect(
                SettingsEventCollector(
                    scope = scope,
                    sheet = sheet,
                    channel = channelHolder,
                    state = secondaryState,
                )
            )
        }

        // Disabled while the sheet is hidden, which leaves back presses to other handlers.
        BackHandler(enabled = sheet.isVisible) {
            scope.launch { runSettingsRefresh(sheet) }
        }

        ScreenScaffold(false, { SettingsToolbar() }) {
            // The title is read once from clubInfo inside remember, so a later name change is not
            // shown.
            SettingsScaffold(
                sheet = sheet,
                items = menuItems,
                content = {
                    SettingsContent(
                        variant = secondaryState.value,
                        consent = currentTheme,
                        onConsentChange = ConsentActions(scope, sheet, viewModel),
                        navItem = state,
                        list = settingItems,
                        onItemClick = ActionListItemClickHandler(viewModel),
                    )
                },
                onItemClick = { onMenuItemClick(it) },
                title = remember { clubInfo.name },
            )
        }
    }
}

@Composable
fun SettingsContent(
    variant: SealedStateHolder,
    consent: ConsentUiState,
    onConsentChange: (ConsentUiState) -> Unit,
    navItem: NavItem,
    list: ImmutableList<NavItem>,
    onItemClick: (NavItem) -> Unit,
) {
    // FirstVariant follows a Failed event and ThirdVariant follows a Loading event, as set by
    // SettingsEventCollector.
    when (variant) {
        SealedStateHolder.FirstVariant -> {
            ThemeModeSheet(
                themeMode = consent,
                onThemeModeSelected = { onConsentChange(it) },
            )
        }

        // The initial state draws nothing.
        SealedStateHolder.SecondVariant -> {}
        SealedStateHolder.ThirdVariant -> {
            SettingsList(
                selectedItem = navItem,
                list = list,
                onItemClick = { onItemClick(it) },
            )
        }
    }
}

/**
 * Fills the available space, with the menu drawn over the background colour as the overlay.
 */
@Composable
fun SettingsScaffold(
    sheet: ModalBottomSheetState,
    items: ImmutableList<MatchItem>,
    content: @Composable () -> Unit,
    onItemClick: (MatchModel) -> Unit,
    title: String,
) {
    ThemedSurface(
        controller = sheet,
        content = content,
        modifier = Modifier.fillMaxSize(),
        overlay = {
            Surface(color = LocalColorScheme.current.background) {
                SettingsMenu(
                    items = items,
                    onItemClick = onItemClick,
                    title = title,
                )
            }
        }
    )
}
