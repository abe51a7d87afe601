/*
 * Shows a Compose screen that lists matches, each with a date, two teams and notification counts,
 * and edits a chosen match in a bottom sheet. The screen gets
 * MatchesNotificationsSettingsViewModel through Koin, collects its uiState, selectedItem and
 * enabledState flows, and passes them down. MatchesNotificationsSettingsContent shows a spinner
 * while loading and the list once data arrives. Tapping a row calls viewModel.toggle. A
 * ToggleBottomSheet event from the view model opens the sheet, and every time the sheet becomes
 * hidden, saveSelectedItem is called.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import unnamed.LocalTextStyles as LocalTypography
import unnamed.ScreenScaffold as AppScaffold
import unnamed.VerticalSpacer as VerticalSpace
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider

/**
 * This is a minimum height, so a taller team column makes the row grow past 68dp.
 */
private val RowHeight = 68.dp

private val RowPadding = 16.dp

@Composable
fun MatchItem(scope: RowScope, item: MatchNotificationItemUI, modifier: Modifier = Modifier) {
    // The caller's modifier comes first and the 16dp start padding is added after it, so a weight
    // passed in still applies.
    Column(
        modifier = modifier.then(Modifier.padding(start = 16.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = item.matchDayAndMonth, style = LocalTypography.current.captionSmall, color = SecondaryTextColor, textAlign = TextAlign.Center)
        Text(text = item.matchHour, style = LocalTypography.current.captionSmall, color = SecondaryTextColor, textAlign = TextAlign.Center)
    }
}

@Composable
fun LoadingScreen(onClick: (MatchNotificationItemUI) -> Unit, item: MatchNotificationItemUI) {
    // Weighted children share all of the width, so SpaceEvenly leaves no gaps. With weights 1:2:1,
    // a 400dp row splits into 100, 200 and 100dp.
    Row(
        modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = RowHeight).clickable { onClick(item) },
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        MatchItem(this, item, Modifier.weight(1f))
        MatchTeams(this, item, Modifier.weight(2f))
        // Passes the active and available notification counts in that order.
        PageCounterRow(item.notificationsActiveCount, item.notificationsAvailableCount, Modifier.weight(1f))
    }
}

@Composable
fun MatchesList(items: ListState<MatchNotificationItemUI>, onClick: (MatchNotificationItemUI) -> Unit) {
    LazyColumn {
        // Each item gets its row and then a divider, inset 16dp on both sides.
        items(items) { item ->
            LoadingScreen(onClick, item)
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = RowPadding),
                color = LocalColorScheme.current.divider
            )
        }
    }
}

@Composable
fun MatchesNotificationsSettingsContent(
    state: MatchesNotificationsSettingsViewModel.UiState,
    onClick: (MatchNotificationItemUI) -> Unit,
    sheetContent: @Composable () -> Unit,
    drawerState: ModalBottomSheetState
) {
    ThemedSurface(drawerState, sheetContent, Modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxSize().background(LocalColorScheme.current.background)) {
            // Only DataLoaded and Loading are handled, and any other state shows nothing inside
            // the box.
            when (state) {
                is MatchesNotificationsSettingsViewModel.UiState.DataLoaded -> MatchesList(state.items, onClick)
                MatchesNotificationsSettingsViewModel.UiState.Loading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}

@Composable
fun MatchesNotificationsSettingsScreen(viewModel: MatchesNotificationsSettingsViewModel = koinViewModel()) {
    val scope = rememberCoroutineScope()
    val uiState = viewModel.uiState.collectAsState()
    val selectedItem = viewModel.selectedItem.collectAsState()
    val enabledState = viewModel.enabledState.collectAsState()
    val sheetState = rememberBottomSheetController(false)
    // Keyed on Unit, so this runs once while the screen stays in composition. loadMatches is
    // called before collecting, and collect suspends for the life of the effect.
    LaunchedEffect(Unit) {
        viewModel.loadMatches()
        viewModel.events.collect { event ->
            when (event) {
                is MatchesNotificationsSettingsViewModel.Event.ToggleBottomSheet -> launch { sheetState.show() }
            }
        }
    }
    // Runs whenever the sheet opens or closes; only the closed state is handled.
    LaunchedEffect(sheetState.isVisible) {
        // This effect also runs on first composition, so if the sheet starts hidden,
        // saveSelectedItem is called once then as well.
        if (!sheetState.isVisible) {
            viewModel.saveSelectedItem()
        }
    }
    // While the sheet is shown, back closes it instead of leaving the screen.
    BackHandler(enabled = sheetState.isVisible) {
        // hide suspends, so it is launched in the scope remembered with this composition.
        scope.launch { sheetState.hide() }
    }
    AppScaffold(
        false,
        {
            NavigationTopBar(
                title = stringResource(Teams.Matches.titleRes),
                onCloseClick = if (sheetState.isVisible) {
                    { scope.launch { sheetState.hide() } }
                } else null
            )
        }
    ) { _ ->
        MatchesNotificationsSettingsContent(
            uiState.value,
            { viewModel.toggle(it) },
            { MatchNotificationsContent(viewModel, uiState, selectedItem, enabledState) },
            sheetState
        )
    }
}

@Composable
fun MatchTeams(scope: RowScope, item: MatchNotificationItemUI, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The three 16dp spacers add 48dp around the two team entries, and this height can push
        // the row past RowHeight.
        VerticalSpace(16.dp)
        MatchNotificationsContent(item.teamAName, item.teamAImage, Teams.Matches)
        VerticalSpace(16.dp)
        MatchNotificationsContent(item.teamBName, item.teamBImage, Teams.Matches)
        VerticalSpace(16.dp)
    }
}
