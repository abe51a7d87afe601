package unnamed

class StateChangeHandler(
    val viewModel: CommentThreadFragment,
) : Function1<OneShotValue<out Int>, Unit> {
    override fun invoke(value: OneShotValue<out Int>) {
        // A null from take() launches nothing; each non-null count starts one update.
        value.take()?.let { repliesCount ->
            viewModel.scope.launchCoroutine(block = UpdateCountBlock(viewModel, repliesCount, null))
        }
    }
}
