/*
 * Resolves the given string resource id and shows it in the fragment's error view.
 */
package unnamed

class CommentErrorDisplayer(
    private val fragment: CommentCreationFragment2,
) : (Int) -> Unit {
    override fun invoke(message: Int) {
        with(fragment) {
            binding.errorView.showError(getString(message))
        }
    }
}
