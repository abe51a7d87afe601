package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The player page's view model as PlayerPageFragment reads it (CommonPlayerPageViewModel's base): the page's
 * [data], the selected tab's index, the follow state (null until loaded), and the page's actions.
 */
abstract class BaseViewModel2 : ViewModel() {
    abstract val data: StateFlow<ScreenState4>
    abstract val selectedTabIndex: Flow<Int>
    abstract val isFollowed: Flow<Boolean?>

    abstract fun initialize()

    abstract fun selectTab(p0: PlayerPageTabType)

    abstract fun onFollowClick(fromHeader: Boolean)

    abstract fun onSeasonSelected(seasonName: String?)

    abstract fun onCompetitionSelected(competitionName: String?)
}
