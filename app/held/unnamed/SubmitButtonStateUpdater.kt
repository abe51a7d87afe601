/*
 * Enables or disables the fragment's submit button, dimming it to half opacity when it is
 * disabled.
 */
package unnamed

class SubmitButtonStateUpdater(private val fragment: CommentCreationFragment) :
    (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        val submitButton = fragment.binding.submitButton
        submitButton.isEnabled = enabled
        submitButton.alpha = if (enabled) 1f else 0.5f
    }
}
