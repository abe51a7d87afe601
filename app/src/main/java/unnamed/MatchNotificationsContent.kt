/*
 * Shows the match notification level section only once the settings state is DataLoaded. The
 * levels come from the current match settings, mapped using the notifications-enabled flag. Toggle
 * and set-all clicks are forwarded to the view model through handler objects.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.nornera.mobile.android.feature.more.R

@Composable
internal fun MatchNotificationsContent(
    viewModel: MatchesNotificationsSettingsViewModel,
    matchSettingsUiState: State<MatchesNotificationsSettingsViewModel.UiState>,
    matchSettings: State<MatchNotificationItemUI?>,
    areNotificationsEnabled: State<Boolean>
) {
    if (matchSettingsUiState.value is MatchesNotificationsSettingsViewModel.UiState.DataLoaded) {
        val matchNotifications = stringResource(id = R.string.component_notifications_drawer_matchNotifications)

        val matchSettingsDataLoaded = matchSettings.value
        val matchLevels = matchSettingsDataLoaded?.levels?.toNotificationLevels(areNotificationsEnabled.value)

        // Nothing renders when the settings or their levels are null, even in the loaded state.
        if (matchLevels != null) {
            NotificationLevelSection(
                title = matchNotifications,
                levels = matchLevels,
                toggleClicked = NotificationLevelClickHandler2(viewModel),
                setAllClicked = SetAllLevelsAction(viewModel)
            )
        }
    }
}
