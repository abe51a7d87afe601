/*
 * Always hides the calendar's visible state; when enabled is false, it also launches a coroutine
 * that scrolls to index, and the hide does not wait for that coroutine.
 */
package unnamed

import java.time.LocalDate

class DateSelectionCallback(val enabled: Boolean,
                            val scope: CoroutineContextProvider,
                            val state: CalendarState,
                            val repository: ScrollState,
                            val index: Int,
                            val date: LocalDate
) : () -> Unit {

    override fun invoke() {
        if (!enabled) {
            scope.launch {
                repository.scrollToItem(index)
            }
        }
        state.visibleState.value = false
    }
}
