/*
 * Declares the competition page's view model contract as abstract members only, with no state of
 * its own: a subclass supplies the flows the page observes (follow state, header, tab index, UI
 * list and page state) and the navigator for its sheets. It also supplies the handlers the page
 * calls on clicks, tab changes and stop, plus initialize.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.nornera.mobile.kmm.core.common.model.match.MatchUuid
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The competition page's view model as its page calls it; CommonCompetitionPageViewModel runs it. */
abstract class FollowingNotificationsViewModel : ViewModel() {
    abstract fun isFollowedFlow(): Flow<Boolean?>
    abstract fun onAllNotificationLevelsClick()
    abstract fun onFollowClick(isFromHeader: Boolean)
    abstract fun onMatchListTabClick(group: CompetitionMatchListGroupType)
    abstract fun onNotificationLevelClick(level: CompetitionLevel)
    abstract fun onMatchNotificationSelected(matchUuid: MatchUuid, targetTeamName: String)
    abstract fun onStop()
    abstract fun onTabSelected(tab: MatchListGroupType)
    abstract fun getUiState(): StateFlow<List<String>>
    abstract fun getPageState(): StateFlow<CompetitionPageState>
    abstract fun getNavigator(): PageSheetNavigator
    abstract fun getHeaderFlow(): Flow<HeaderData?>
    abstract fun getTabIndexFlow(): Flow<Int>
    abstract fun initialize()
}
