/*
 * Turns an ErrorAction into a Throwable handler that ignores the error and runs the action.
 */
package unnamed

internal class InvokeOnErrorCallback(
    callback: ErrorAction
) : (Throwable) -> Unit {
    private val callback: () -> Unit = callback

    override fun invoke(error: Throwable) {
        callback.invoke()
    }
}
