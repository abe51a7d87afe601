/*
 * An error callback that passes each Throwable to handlePostError on the view model.
 */
package unnamed

class ErrorHandler2(
    private val viewModel: CommentCreationViewModel2
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        viewModel.commentText.value
        viewModel.handlePostError(error)
    }
}
