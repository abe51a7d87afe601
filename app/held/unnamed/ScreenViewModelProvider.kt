/*
 * When invoked, casts the fragment's view model to NewsViewModel and returns the current value of
 * its screen state.
 */
package unnamed

class ScreenViewModelProvider(val fragment: ConversationFragment) : Lambda(0), Function0<Any?> {
    override fun invoke(): Any? {
        return (fragment.viewModel as NewsViewModel).screenState().current()
    }
}
