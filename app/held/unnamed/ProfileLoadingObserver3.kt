/*
 * On each notification makes the profile activity's status view visible; throws if b0 is still
 * null.
 */
package unnamed

import android.view.View
import kotlin.jvm.functions.Function1
import landaZo.core.presentation.flow.profile.ProfileActivity

class ProfileLoadingObserver3(
    val activity: ProfileActivity
) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        activity.b0!!.statusView.visibility = View.VISIBLE
    }
}
