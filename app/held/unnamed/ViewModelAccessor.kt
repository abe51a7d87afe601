/*
 * On each call, yields the current state of the host's view model, cast to NewsViewModel.
 */
package unnamed

class ViewModelAccessor(private val host: CommentInputHost) : () -> Any? {
    override fun invoke(): Any? {
        return (host.viewModel as NewsViewModel).state().current()
    }
}
