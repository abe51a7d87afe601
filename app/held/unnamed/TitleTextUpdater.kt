/*
 * Callback that writes the given text into the comment creation title field.
 */
package unnamed

private class TitleTextUpdater(private val owner: CommentCreationFragment) : Function1<String, Unit> {
    override fun invoke(text: String) {
        (owner.binding as CommentCreationBinding).title.setText(text)
    }
}
