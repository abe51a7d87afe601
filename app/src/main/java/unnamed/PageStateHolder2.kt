package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The match list's day strip in DayPicker's form (the held PageStateHolder.kt is another version
 * of this name): the days, whether today is the selected one, and a date to select (rebuilding
 * the strip around it when asked or when it lies outside). MatchListViewModel2 calls the same three
 * by its names: the live button is available while today is selected.
 */
interface PageStateHolder {
    fun updateState(date: CalendarDate, forceRebuild: Boolean)

    fun getState(): Flow<Boolean>

    fun getLayoutState(): StateFlow<ImmutableList<DayItem>>

    fun setSelectedDate(date: CalendarDate, forceRebuild: Boolean) = updateState(date, forceRebuild)

    fun isButtonAvailable(): Flow<Boolean> = getState()

    fun dateItems(): StateFlow<ImmutableList<DayItem>> = getLayoutState()
}
