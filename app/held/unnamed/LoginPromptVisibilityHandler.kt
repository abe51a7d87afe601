package unnamed

import android.app.Activity
import android.view.View
import com.onetrust.otpublishers.headless.UI.fragment.r1

class LoginPromptVisibilityHandler(
    activity: androidx.fragment.app.i,
    private val viewBinding: AvatarBinding,
    private val loginViewModel: ConversationFragment
) : Function1<Boolean, Unit> {

    private val activity: Activity = activity

    override operator fun invoke(isLoginPromptVisible: Boolean) {
        if (isLoginPromptVisible) {
            viewBinding.landazoCoreLoginPromptTv.visibility = View.VISIBLE
            // The click listener is set only when the prompt is shown; hiding it makes the view
            // GONE and leaves the listener attached.
            viewBinding.landazoCoreLoginPromptTv.setOnClickListener(
                r1(
                    loginViewModel,
                    activity,
                    1
                )
            )
        } else {
            viewBinding.landazoCoreLoginPromptTv.visibility = View.GONE
        }
    }
}
