/*
 * Renders a notification settings screen: a list of notification items, or a spinner while
 * loading, with a modal bottom sheet for notification levels. The view model's uiState,
 * notificationsLevelUpdate and error flows are collected as Compose state, so each new value
 * recomposes the screen. One effect starts NotificationsSettingsUpdate on the IO dispatcher and
 * then listens for view model events, passing each Saved event to ToggleBottomSheetContinuation. A
 * second effect runs whenever the sheet is shown or hidden, and on hiding it sends any pending
 * level update. While the sheet is visible, both back presses and the top bar's navigation click
 * hide the sheet.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import unnamed.TcpNotificationsSettingsViewModel.Event
import unnamed.TcpNotificationsSettingsViewModel.UiState
import unnamed.ScreenScaffold as showWithPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ModalBottomSheetState

@Composable
fun TCPNotificationsSettingsScreen(
    args: ScreenArgs,
    viewModel: TcpNotificationsSettingsViewModel = koinViewModel()
) {
    val scope = rememberCoroutineScope()
    val uiState by viewModel.uiState.collectAsState()
    val notificationsLevelUpdate by viewModel.notificationsLevelUpdate.collectAsState()
    val error by viewModel.error.collectAsState()

    val pagesSettingsBottomSheetController = rememberBottomSheetController(false)

    // Keyed on Unit, this runs once while the screen stays in composition. The loader goes into
    // viewModelScope, so it is not cancelled with the effect. It must start before events.collect,
    // because collect suspends for the effect's whole lifetime and nothing after it would run.
    LaunchedEffect(key1 = Unit) {
        with(viewModel) {
            viewModelScope.launch(dispatchers.io()) {
                NotificationsSettingsUpdate(args = args, viewModel = viewModel)
            }

            events.collect { uiEvent ->
                when (uiEvent) {
                    is Event.Saved -> launch {
                        ToggleBottomSheetContinuation(pagesSettingsBottomSheetController)
                    }
                }
            }
        }
    }

    // Reruns on every visibility change but acts only on hiding. It reads .value directly to get
    // the update pending at that moment. If the value is null, nothing is sent.
    LaunchedEffect(key1 = pagesSettingsBottomSheetController.isVisible()) {
        if (!pagesSettingsBottomSheetController.isVisible()) {
            viewModel.notificationsLevelUpdate.value?.let {
                with(viewModel) {
                    viewModelScope.launch {
                        unnamed.SendNotificationLevelsUpdateCoroutine(viewModel, it)
                    }
                }
            }
        }
    }

    // Enabled only while the sheet is visible; otherwise back presses fall through to normal
    // navigation.
    BackHandler(enabled = pagesSettingsBottomSheetController.isVisible()) {
        scope.launch { pagesSettingsBottomSheetController.awaitHidden() }
    }

    // onNavigationClick is non-null only while the sheet is visible, and then it hides the sheet.
    // When the sheet is hidden it is null.
    showWithPadding(
        showBackButton = false,
        topBar = {
            PageNotificationsContent(
                title = stringResource(args.titleResId),
                onNavigationClick = if (pagesSettingsBottomSheetController.isVisible()) {
                    { scope.launch { pagesSettingsBottomSheetController.awaitHidden() } }
                } else null
            )
        },
        content = {
            NotificationsContent(
                onClick = viewModel::handleClickItem,
                uiState = uiState,
                sheetContent = {
                    NotificationLevelsSheet(
                        viewModel = viewModel,
                        uiState = uiState,
                        notificationsLevelUpdate = notificationsLevelUpdate,
                        error = error
                    )
                },
                pagesSettingsBottomSheetController = pagesSettingsBottomSheetController,
                screenArgs = args
            )
        }
    )
}

/**
 * Places the screen body inside ThemedSurface, which also receives the sheet controller and sheet
 * content, and chooses between the list and a centered spinner based on uiState.
 */
@Composable
fun NotificationsContent(
    onClick: (TcpNotificationItemUi) -> Unit,
    uiState: UiState,
    sheetContent: @Composable () -> Unit,
    pagesSettingsBottomSheetController: ModalBottomSheetState,
    screenArgs: ScreenArgs,
) {
    ThemedSurface(
        pagesSettingsBottomSheetController,
        sheetContent,
        modifier = Modifier.fillMaxSize()
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = LocalColorScheme.current.cardColor(),
                    shape = RectangleShape
                ), contentAlignment = Alignment.TopStart
        ) {
            when (uiState) {
                is UiState.Loaded -> {
                    NotificationsList(
                        onClick = onClick,
                        items = uiState.items,
                        screenArgs = screenArgs
                    )
                }

                is UiState.Loading -> {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    }
}

/**
 * Rows are keyed by id, so each item's state follows the item when the list changes; ids must be
 * unique because LazyColumn rejects duplicate keys.
 */
@Composable
fun NotificationsList(
    onClick: (TcpNotificationItemUi) -> Unit,
    items: ListState<TcpNotificationItemUi>,
    screenArgs: ScreenArgs,
) {
    LazyColumn {
        items(items = items, key = { it.id }) { item ->
            NotificationItem(
                onClick = onClick,
                item = item,
                screenArgs = screenArgs
            )
            // A divider follows every item, including the last, and is inset by ContentPadding on
            // both sides.
            SizedTintedIcon(
                colorFilter = LocalColorScheme.current.dividerColor(),
                modifier = Modifier
                    .padding(horizontal = ContentPadding.dp)
            )
        }
    }
}

/**
 * The whole row is clickable and passes its item to onClick. The image and the counter each take
 * weight 1f, so they split the row width equally. The active count is shown against the available
 * count.
 */
@Composable
fun NotificationItem(
    onClick: (TcpNotificationItemUi) -> Unit,
    item: TcpNotificationItemUi,
    screenArgs: ScreenArgs
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = RowHeight.dp)
            .clickable { onClick.invoke(item) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        NotificationImage(
            screenArgs = screenArgs,
            name = item.name,
            imageUrl = item.imageUrl,
            modifier = Modifier
                .weight(1f)
        )
        PageCounterRow(
            page = item.notificationsActiveCount,
            maxPages = item.notificationsAvailableCount,
            modifier = Modifier
                .weight(1f)
        )
    }
}

/**
 * Minimum row height in dp, so short rows still keep a 68 dp touch target.
 */
private const val RowHeight = 68f
/**
 * Used in dp for the divider's horizontal inset.
 */
const val ContentPadding = 16f
