/*
 * When invoked, runs three steps on the view model in order: it emits a close event, pushes the
 * current contents into the adapter, then calls onPostClicked.
 */
package unnamed

class ClearItemsAction(
    val viewModel: CommentCreationViewModel2,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.closeEvent.emit(OneTimeEvent(Unit))
        viewModel.contentsAdapter.updateContents(viewModel.contents)
        viewModel.onPostClicked()
    }
}
