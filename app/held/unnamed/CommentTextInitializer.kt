/*
 * Fills the fragment's comment field from the given spans, then reports the resulting text to the
 * view model as a span-change event.
 */
package unnamed

class CommentTextInitializer(
    private val fragment: CommentFragment
) : (List<Any>) -> Unit {

    override fun invoke(spans: List<Any>) {
        (fragment.binding as PostBinding).commentEditText.setInitialTextFromCommentContent(spans)
        (fragment.viewModel as CommentViewModel2).selfAlias.handleUiEvent(CommentCreationEvent.OnTextSpanChanged((fragment.binding as PostBinding).commentEditText.text!!))
    }
}
