package unnamed

/**
 * Routes every back press to the view model as a close action.
 */
internal class BackPressCallback(
    private val fragment: CommentFragment
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.viewModel.eventHandler().onCommentCreationEvent(CommentCreationEvent.OnCloseAction)
    }
}
