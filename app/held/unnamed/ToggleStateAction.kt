/*
 * Flips the calendar state's visible flag on every invocation.
 */
package unnamed

internal class ToggleStateAction(private val state: CalendarState) : () -> Unit {
    override fun invoke() {
        state.visibleState.value = !state.visibleState.value
    }
}
