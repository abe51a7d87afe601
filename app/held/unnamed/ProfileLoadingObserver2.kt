/*
 * Shows the activity's progress bar on each call; it throws if b0 is null.
 */
package unnamed

import android.view.View
import landaZo.core.presentation.flow.profile.ProfileActivity

internal class ProfileLoadingObserver2(private val activity: ProfileActivity) : Function1<Unit, Unit> {

    override fun invoke(it: Unit) {
        activity.b0!!.progressBar.visibility = View.VISIBLE
    }
}
