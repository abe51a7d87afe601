/*
 * Switches the screen state to page 0 only when isCommentsTab is false.
 */
package unnamed

class NavigateBackToSeeAllAction(private val receiver: CommentingScreenState) :
    () -> Unit {
    override fun invoke() {
        if (!receiver.isCommentsTab) {
            receiver.setCurrentPage(0)
        }
    }
}
