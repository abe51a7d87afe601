/*
 * Returns the current state value of the fragment's view model, cast to NewsViewModel.
 */
package unnamed

internal class ConfigBindingGetter(
    private val conversationFragment: ConversationFragment,
) : LambdaImpl(0), () -> ConversationState {
    override fun invoke(): ConversationState {
        return (conversationFragment.viewModel as NewsViewModel).state().value
    }
}
