/*
 * On click, sends OnRetryClicked to the conversation view model's actions, then disables the
 * submit button. The cast fails for any other view model type.
 */
package unnamed

import android.view.View

class SubmitClickListener(
    @JvmField val binding: AvatarBinding,
    @JvmField val fragment: ConversationFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        (fragment.getViewModel() as ConversationViewModel).actions().send(NewsEvent.OnRetryClicked)
        binding.buttonContainer.submitButton.isEnabled = false
    }
}
