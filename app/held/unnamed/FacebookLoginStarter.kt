/*
 * When an activity is attached, starts a Facebook login through loginManager with the
 * FacebookPermissions scopes, using the activity as the result registry owner.
 */
package unnamed

import android.app.Activity
import com.facebook.login.LoginManager

class FacebookLoginStarter(
    val loginManager: LoginManager,
    val callbackManager: TaskRunner,
) : ActivityAttachListener {
    override fun onActivityAttached(activity: Activity) {
        // Activities that are not ActivityResultRegistryOwner are skipped silently.
        if (activity !is ActivityResultRegistryOwner) return
        val permissions = FacebookPermissions.scopes
        val activityResultRegistryOwner = activity as ActivityResultRegistryOwner

        loginManager.logIn(activityResultRegistryOwner, callbackManager, permissions)
    }

}
