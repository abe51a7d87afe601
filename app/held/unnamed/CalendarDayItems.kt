/*
 * Renders one day cell of a month grid inside a lazy list. Each call maps an item index to a day
 * number from days, works out whether that day counts as today and whether it can be picked, and
 * emits Day with a click handler that selects the date on the shared CalendarState. Recomposition
 * work is skipped when the composer reports that nothing relevant changed.
 */
package unnamed

import java.time.LocalDate
import kotlin.Unit
import androidx.compose.runtime.Composer

class CalendarDayItems(
    val days: List<Int>,
    val today: CalendarState,
    val currentMonth: LocalDate,
    val dateEnabled: (LocalDate) -> Boolean,
    val highlightToday: Boolean,
) : (ItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        lazyItem: ItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Recomposition bookkeeping: skip when neither the item nor its day changed.
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(lazyItem)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The day number is read from days by position, so index must lie within days' bounds.
            val dayOfMonth = days[index]
            // Change flags for the day value come from the composer and decide whether to skip;
            // the same flags are then passed on to Day.
            val dayDirty = (dirty and 0xe) or (if (composer.changed(dayOfMonth)) 32 else 16)
            if ((dayDirty and 0x2d1) == 144 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val selectedDate = today.date
                composer.startReplaceableGroup(1157296644)
                val dateChanged = composer.changed(selectedDate)
                // The remembered flag is recomputed only when today.date changes or nothing is
                // stored yet. For example, with highlightToday true and today.date on the 14th,
                // day 14 gives true and day 15 gives false.
                var isToday = composer.rememberedValue()
                if (dateChanged || isToday === Composer.Empty) {
                    isToday = highlightToday && (dayOfMonth == today.date.dayOfMonth)
                    composer.updateRememberedValue(isToday)
                }
                composer.endReplaceableGroup()
                // withDayOfMonth throws for a day the month does not have, so days must hold valid
                // day numbers for currentMonth's month, such as 1 to 30 for April.
                val date = currentMonth
                    .withDayOfMonth(dayOfMonth)
                val isDayEnabled = dateEnabled(date)

                Day(
                    day = dayOfMonth,
                    isToday = isToday as Boolean,
                    config = today.config,
                    enabled = isDayEnabled,
                    onClick = {
                        today.select(date)
                    },
                    composer = composer,
                    changed = (dayDirty shr 3) and 0xe,
                )
            }
        }
    }
}
