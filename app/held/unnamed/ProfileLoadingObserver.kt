/*
 * On each Unit it receives, makes the profile activity's loading progress bar visible; it throws
 * if b0 is still null.
 */
package unnamed

import android.view.View
import landaZo.core.presentation.flow.profile.ProfileActivity

internal class ProfileLoadingObserver(private val activity: ProfileActivity) :
    Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        activity.b0!!.loading.progressBar.visibility = View.VISIBLE
    }
}
