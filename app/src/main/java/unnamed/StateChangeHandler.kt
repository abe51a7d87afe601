package unnamed

class StateChangeHandler(
    val viewModel: CommentThreadFragment,
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        val value = state as OneShotValue<*>
        // A null from take() changes nothing; each non-null count is shown in the title.
        value.take()?.let { repliesCount ->
            viewModel.binding.landazoToolbar.toolbarTitle.text = viewModel.resourceProvider.getString(landaZo.core.R.string.landazo_core_replies) + " ($repliesCount)"
        }
    }
}
