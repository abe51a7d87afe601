/*
 * Opens another profile screen for the given user id and passes on the current post id and theme
 * parameters. It does nothing when the activity has no post id.
 */
package unnamed

import android.content.Intent
import landaZo.core.presentation.flow.profile.ProfileActivity

class ProfileNavigator(val activity: ProfileActivity) : (String) -> Unit {
    override fun invoke(userId: String) {
        activity.postId?.let {
            val params = activity.themeParams
            val intent = Intent(activity, ProfileActivity::class.java)
            intent.putExtra("post_id", it)
            intent.putExtra("extra_user_id", userId)
            intent.putExtra("extra_theme_params", params)
            activity.startActivity(intent)
        }
    }
}
