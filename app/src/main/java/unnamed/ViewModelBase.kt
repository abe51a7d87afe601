package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The match list screen's view model as its screen drives it (MatchListViewModel2 implements it):
 * the days and the selected date, the list's load state, the live button, follows, refreshes and
 * the screen's shown/stopped lifecycle. Written from MatchListViewModel2's overrides.
 */
abstract class ViewModelBase : ViewModel() {
    abstract fun selectDate(date: CalendarDate)

    abstract fun selectDateItem(item: DateItem)

    abstract fun follow(match: Match)

    abstract fun unfollow(match: Match)

    abstract fun forceRefresh()

    abstract fun stateModel(): ModelState.Ui

    abstract fun events(): Flow<Any>

    abstract fun matchButtonState(): StateFlow<GetButtonState>

    abstract fun matchListState(): StateFlow<MatchListLoadState>

    abstract fun dateItems(): StateFlow<ImmutableList<DateItem>>

    abstract fun initialize(range: DateRange)

    abstract fun matchButtonClicked()

    abstract fun openMatchesScreen()

    abstract fun reload(resume: Boolean)

    abstract fun onShown()

    abstract fun setLoading(value: Boolean)

    abstract fun stopRefreshing()

    abstract suspend fun stopRefreshingAfterFirstSuccess()
}
