/*
 * Sets the loader in the activity's binding to INVISIBLE, which keeps its layout space, on each
 * signal; the !! throws when binding is null.
 */
package unnamed

import android.view.View
import landaZo.core.presentation.flow.profile.ProfileActivity

/**
 * Hides the loader of [ProfileActivity].
 */
public class FailureActionHandler(val activity: ProfileActivity) : Function1<Unit, Unit> {

    override fun invoke(p1: Unit) {
        with(activity.binding!!) {
            lipgloss.loader.visibility = View.INVISIBLE
        }
    }
}
