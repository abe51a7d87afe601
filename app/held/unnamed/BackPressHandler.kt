/*
 * Handles a back press by asking the view model to dispatch comment text.
 */
package unnamed

class BackPressHandler(
    private val viewModel: ConversationFragment2,
) : BackPressBase(true) {
    override fun onBackPressed() {
        viewModel.dispatchCommentText()
    }
}
