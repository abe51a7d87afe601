/*
 * Callback posting the add-mention-failed event to the view model's event stream.
 */
package unnamed

private class ViewModelActionInvoker(private val owner: CommentCreationFragment2) : Function0<Unit> {
    override fun invoke() {
        (owner.viewModel as RangePair).events().post(CommentCreationEvent.OnAddMentionFailed.instance)
    }
}
