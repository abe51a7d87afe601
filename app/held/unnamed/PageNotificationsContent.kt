/*
 * Renders the notifications page once the view model reports Loaded, turning the feed's levels
 * into rows with levelsToItems and the enabled flag. The view model backs both the per-level click
 * handler and the set-all action. Nothing is drawn while loading or when the feed or its levels
 * are null.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.nornera.mobile.android.common.ui.R

class PageNotificationsContent(
    private val viewModel: PageNotificationsViewModel,
    private val stateFlow: ValueProvider<PageNotificationsViewModel.ViewState>,
    private val feedFlow: ValueProvider<TcpNotificationItemUi?>,
    private val enabledFlow: ValueProvider<Boolean>,
) {

    @Composable
    operator fun invoke() {
        if (stateFlow.value is PageNotificationsViewModel.ViewState.Loaded) {
            // A null feed name leaves the title starting with a space before the localized text.
            val feedTitle = feedFlow.value?.name ?: ""
            val title = "$feedTitle ${stringResource(R.string.page_notifications_title)}"
            val items = feedFlow.value?.levels?.levelsToItems(enabledFlow.value)
            if (items != null) {
                NotificationsContent(
                    title = title,
                    items = items,
                    changeLevel = NotificationLevelClickHandler(viewModel),
                    setAllLevelsHandler = SetAllLevelsAction(viewModel),
                )
            }
        }
    }
}
