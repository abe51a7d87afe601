/*
 * Keeps a window of day items around a selected date in a MutableStateFlow, for a horizontal day
 * strip. updateState either moves the selection inside the current window or builds a new window
 * centred on the date. getLayoutState exposes the list itself. getState maps every list emission
 * to whether today's entry is the selected one. The state is built from today's date at
 * construction, before the HasMatchFlow wrapper reads it.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.plus

class DayPicker(
    private val today: CurrentDateProvider,
    private val monthNames: LabelProvider2,
    private val weekdayNames: StringResourceProvider,
    private val settings: Api,
) : PageStateHolder {

    /**
     * Built once in the constructor, so today and settings must already give valid values at that
     * point.
     */
    private val state = MutableStateFlow(buildDays(today.get()))
    private val flow = HasMatchFlow(state, this)

    override fun updateState(date: CalendarDate, forceRebuild: Boolean) {
        // A date already in the list only moves the selection, unless a rebuild is forced
        if (state.value.any { it.date == date } && forceRebuild.not()) {
            // Copies every item and sets the selection only on the entry equal to date. All other
            // entries are cleared, so only one item stays selected.
            val newList = persistentListOf<DayItem>().builder().apply {
                state.value.forEach { item ->
                    add(
                        when {
                            item.date == date -> item.withSelected(true)
                            else -> item.withSelected(false)
                        }
                    )
                }
            }.build()

            state.update { newList }
        } else {
            // A new window is built with date at its centre. A date that cannot be converted falls
            // back to today inside buildDays.
            state.update { buildDays(date) }
        }
    }

    /**
     * The same wrapper instance is returned on every call. Each collector subscribes to state
     * separately.
     */
    override fun getState(): Flow<Boolean> = flow
    override fun getLayoutState(): StateFlow<ImmutableList<DayItem>> = state

    private fun buildDays(selected: CalendarDate): ImmutableList<DayItem> {
        // Fall back to today when the given date is invalid
        val selectedDate = try {
            selected.toLocalDate()
        } catch (_: IllegalArgumentException) {
            today.get().toLocalDate()
        }

        val dayRange = settings.dayPickerRange
        // For example, dayPickerRange 3 gives offsets -3..3, which is seven days with the selected
        // date fourth. A negative range is empty and gives an empty list.
        val daysRange = -dayRange..dayRange

        val days = persistentListOf<DayItem>().builder().apply {
            daysRange.forEach { offset ->
                val day = selectedDate.plus(DatePeriod(days = offset))
                // Only offset 0 gives back selectedDate, so exactly one item is marked selected.
                val isSelected = day == selectedDate

                // A missing month label becomes an empty string, which leaves a trailing space, as
                // in "5 ".
                val dateLabel = "${day.dayOfMonth} ${monthNames.getLabel(day.monthNumber) ?: ""}"
                // isoDayNumber runs from 1 for Monday to 7 for Sunday. A missing resource gives an
                // empty weekday.
                val weekdayRes = weekdayNames.getStringResource(day.dayOfWeek.isoDayNumber) ?: ""

                val calendarDate = CalendarDate(day.year, day.monthNumber, day.dayOfMonth)
                // today.get() is called again for each day. A Today item carries no weekday field.
                val item: DayItem = when (calendarDate) {
                    today.get() -> DayItem.Today(
                        date = calendarDate,
                        label = dateLabel,
                        isSelected = isSelected
                    )

                    else -> DayItem.Regular(
                        date = calendarDate,
                        label = dateLabel,
                        weekday = weekdayRes,
                        isSelected = isSelected
                    )
                }
                add(item)
            }
        }.build()

        return days
    }

    // Emits whether today's entry is the selected one
    private class HasMatchFlow(
        private val source: MutableStateFlow<ImmutableList<DayItem>>,
        private val picker: DayPicker,
    ) : Flow<Boolean> {
        private class HasMatchCollector<T>(
            private val collector: FlowCollector<Boolean>,
            private val picker: DayPicker,
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                @Suppress("UNCHECKED_CAST")
                val hasMatch = (value as List<DayItem>).any { it is DayItem.Today && it.isSelected }
                collector.emit(hasMatch)
            }
        }

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // State replays its current list, so a new collector gets a value at once. Equal
            // booleans are not filtered out and can arrive more than once.
            source.collect(HasMatchCollector(collector, picker))
        }
    }
}
