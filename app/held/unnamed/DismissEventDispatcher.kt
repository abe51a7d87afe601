/*
 * Zero-argument callback that dispatches OnAddMentionFailed to the navigator of the host's view
 * model.
 */
package unnamed

internal class DismissEventDispatcher(
    private val host: CommentCreationFragment
) : Function0<Unit> {
    override fun invoke() {
        ((host.viewModel as Navigable).navigator).dispatch(CommentInputAction.OnAddMentionFailed)
    }
}
