/*
 * Shows or hides the login prompt text according to the flag it is invoked with. While the prompt
 * is visible, a click sends a login-prompt event carrying the activity and the conversation theme.
 */
package unnamed

import android.app.Activity
import android.view.View

class LoginPromptVisibilityHandler(
    activity: androidx.fragment.app.FragmentActivity,
    private val viewBinding: ConversationBinding,
    private val loginViewModel: ConversationFragment
) : Function1<Boolean, Unit> {

    private val activity: Activity = activity

    override operator fun invoke(isLoginPromptVisible: Boolean) {
        if (isLoginPromptVisible) {
            viewBinding.landazoCoreLoginPromptTv.visibility = View.VISIBLE
            // Each visible call sets a new click listener that replaces the previous one; hiding
            // leaves the listener attached.
            viewBinding.landazoCoreLoginPromptTv.setOnClickListener {
                loginViewModel.viewModel.commentsView.send(NewsEvent.OnLoginPromptClicked(activity, loginViewModel.conversationOptions.theme))
            }
        } else {
            // GONE also removes the prompt from layout, unlike INVISIBLE.
            viewBinding.landazoCoreLoginPromptTv.visibility = View.GONE
        }
    }
}
