package unnamed

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.androidx.compose.koinViewModel

// Pieces TCPNotificationsSettingsScreen calls that exist nowhere else.

/** The teams / competitions notifications destination: TCPNotificationsSettingsScreen. */
class TcpNotificationsFragment : BaseComposeFragment() {
    @Composable
    override fun renderContent(fragmentArgs: Bundle?) {
        val type = fragmentArgs?.getString(ScreenArgs.LEVEL_TYPE)?.let(LevelType::valueOf) ?: LevelType.Team
        KoinAndroidContext {
            val viewModel: TcpNotificationsSettingsViewModel =
                if (type == LevelType.Competition) koinViewModel<CompetitionNotificationsSettingsViewModel>() else koinViewModel<TeamNotificationsSettingsViewModel>()
            AppColorTheme { TCPNotificationsSettingsScreen(ScreenArgs(type), viewModel) }
        }
    }
}

/** The kind of followed item a notifications page lists (the Matches page's [Teams]). */
typealias LevelType = Teams

typealias TcpNotificationItemUi = TCPNotificationItemUI
typealias TCPNotificationsSettingsScreenViewModel = TcpNotificationsSettingsViewModel
typealias LaunchScope = CoroutineScope

/**
 * An item whose switches are a map of levels; CommonBettingFlag reads each betting flag's [isEnabledFlow]
 * (an item of levels is enabled while any of its levels is on).
 */
interface BooleanFlowProvider<T> {
    fun getFlow(): Map<T, Boolean>

    val isEnabledFlow: Flow<Boolean> get() = flowOf(getFlow().values.any { it })
}

/** The page's kind of item and its title. */
data class ScreenArgs(val levelType: LevelType) {
    val titleResId: Int get() = levelType.titleRes

    companion object {
        /** The destination's argument naming a [LevelType] (Team when absent). */
        const val LEVEL_TYPE = "levelType"
    }
}

val TcpNotificationItemUi.id: String get() = uuid.value

fun ModalBottomSheetState.isVisible(): Boolean = isVisible

suspend fun ModalBottomSheetState.awaitHidden() = hide()

fun CoroutineDispatchers.io() = io

fun ColorScheme.cardColor() = cardBackground

fun ColorScheme.dividerColor() = divider

/** Lists the followed items of the page's kind with their stored switches, kept current. */
suspend fun NotificationsSettingsUpdate(args: ScreenArgs, viewModel: TcpNotificationsSettingsViewModel) {
    viewModel.levelType = args.levelType
    val type = if (args.levelType == LevelType.Competition) FollowingItemType.Competition else FollowingItemType.Team
    combine(viewModel.following.snapshot(), viewModel.repository.changes) { followed, _ ->
        followed.filter { it.type == type }.map { item ->
            val levels = viewModel.repository.tcpLevels(args.levelType, item.teamId.value)
            TCPNotificationItemUI(
                levels.count { it.value }, levels.size,
                if (type == FollowingItemType.Team) TeamUuid(item.teamId.value) else CompetitionUuid(item.teamId.value),
                levels.toPersistentMap(), item.logo, item.title,
            )
        }
    }.collect { viewModel.uiStateFlow.value = TcpNotificationsSettingsViewModel.UiState.Loaded(it.toImmutableList()) }
}

/** Opens the sheet, or closes it when open. */
suspend fun ToggleBottomSheetContinuation(sheet: ModalBottomSheetState) = if (sheet.isVisible) sheet.hide() else sheet.show()

/** Stores the sheet's switches through SendNotificationLevelsUpdateCoroutine. */
suspend fun SendNotificationLevelsUpdateCoroutine(viewModel: TcpNotificationsSettingsViewModel, update: TcpNotificationItemUi) =
    coroutineScope { SendNotificationLevelsUpdateCoroutine(viewModel.levelType, viewModel, update)(this) }

/** The page's title bar; with [onNavigationClick] (the sheet is open) a close button. */
@Composable
fun PageNotificationsContent(title: String, onNavigationClick: (() -> Unit)?) = NavigationTopBar(title, onNavigationClick)

/** A row's logo beside its name. */
@Composable
fun NotificationImage(screenArgs: ScreenArgs, name: String, imageUrl: ImageUrl, modifier: Modifier) =
    Row(modifier.padding(start = ContentPadding.dp), verticalAlignment = Alignment.CenterVertically) {
        RemoteImage(imageUrl, Modifier.padding(end = 8.dp).size(24.dp))
        Text(name, style = LocalTextStyles.current.captionLarge)
    }

/** The rows' divider. */
@Composable
fun SizedTintedIcon(colorFilter: Color, modifier: Modifier) = HorizontalDivider(modifier, color = colorFilter)

/** The sheet of the tapped item: one switch per level; a switch flips that level of the pending update. */
@Composable
fun NotificationLevelsSheet(
    viewModel: TcpNotificationsSettingsViewModel,
    uiState: TcpNotificationsSettingsViewModel.UiState,
    notificationsLevelUpdate: TcpNotificationItemUi?,
    error: Throwable?,
) {
    if (uiState !is TcpNotificationsSettingsViewModel.UiState.Loaded || notificationsLevelUpdate == null) return
    Column {
        Text(notificationsLevelUpdate.name, style = LocalTextStyles.current.titleSmall, modifier = Modifier.padding(ContentPadding.dp))
        notificationsLevelUpdate.levels.forEach { (level, on) ->
            SwitchRow(level.name, {
                val levels = notificationsLevelUpdate.levels.put(level, !on)
                viewModel.notificationsLevelUpdate.value = TCPNotificationItemUI.copyWithLevels(notificationsLevelUpdate, levels)
            }, on)
        }
    }
}
