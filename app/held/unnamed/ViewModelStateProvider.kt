/*
 * Returns the current value of the fragment's view model state on each call.
 */
package unnamed

class ViewModelStateProvider(private val fragment: CommentThreadFragment) : () -> Any? {

    override fun invoke(): Any? {
        return fragment.viewModel.state.currentValue()
    }
}
