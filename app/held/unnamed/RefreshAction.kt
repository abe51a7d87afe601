/*
 * A callable that clears the owner view model's content when invoked.
 */
package unnamed

class RefreshAction(private val owner: CommentCreationViewModel2) : () -> Unit {
    override fun invoke() {
        owner.clearContent()
    }
}
