/*
 * When invoked, launches a CalendarAdvanceJob for the scroll state in the given coroutine scope.
 */
package unnamed

internal class ScopeLaunchAction(private val state: ScrollState, private val scope: CoroutineScope) : () -> Unit {
    override fun invoke() {
        startAsyncWithDefaults(scope, null, null, CalendarAdvanceJob(state, null), 3)
    }
}
