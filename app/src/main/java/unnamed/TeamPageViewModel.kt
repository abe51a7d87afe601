/*
 * Declares what the team page binds to: a screen state flow, the selected tab, the follow and
 * notification flows, and the click and lifecycle actions the screen forwards.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** What the team page asks of its view model (CommonTeamPageViewModel). */
abstract class TeamPageViewModel : ViewModel() {
    abstract val state: StateFlow<ScreenContentState>
    abstract val eventSink: TeamPageEvents
    abstract val selectedTabIndex: Flow<Int>
    abstract val followedFlow: Flow<Boolean?>
    abstract val pageFlow: Flow<TeamNotificationItem?>
    abstract fun onStop()
    abstract fun onAllNotificationLevelsClick()
    abstract fun onFollowClick(isHeader: Boolean)
    abstract fun onNotificationLevelClick(level: NotificationLevel)
    abstract fun setPage(page: TeamPageTabType)
    abstract fun initialize()
}
