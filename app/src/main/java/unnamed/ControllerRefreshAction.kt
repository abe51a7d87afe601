/*
 * Each invocation calls dispatchTheme on the held fragment.
 */
package unnamed

internal class ControllerRefreshAction(private val controller: CommentCreationFragment2) :
    Function0<Unit> {
    override fun invoke() {
        controller.dispatchTheme()
    }
}
