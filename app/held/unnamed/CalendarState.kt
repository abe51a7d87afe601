/*
 * Holds a date and a visibility flag, which starts false, in observable states; the date property
 * reads the date state.
 */
package unnamed

import java.time.LocalDate

class CalendarState(
    date: LocalDate,
    val config: TextColorProvider,
    val range: IntRange,
    val timestamp: Long,
) {
    val dateState = StateFactory.mutableStateOf(date, StructuralEqualityPolicy)
    val visibleState = StateFactory.mutableStateOf(false, StructuralEqualityPolicy)

    val date: LocalDate
        get() = dateState.value
}
