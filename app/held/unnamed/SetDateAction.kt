/*
 * Callback that sets the calendar state's date to the captured selected date.
 */
package unnamed

import java.time.LocalDate

class SetDateAction(val viewModel: CalendarState, val selectedDate: LocalDate) : () -> Unit {
    override fun invoke() = run {
        viewModel.dateState.value = selectedDate
    }
}
