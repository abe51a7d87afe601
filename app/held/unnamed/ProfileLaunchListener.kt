/*
 * On each click, takes the profile activity's view model and launches a
 * ProfileTextClickedCoroutine on it; the clicked view itself is not used.
 */
package unnamed

import android.view.View
import landaZo.core.presentation.flow.profile.ProfileActivity

internal class ProfileLaunchListener(private val activity: ProfileActivity) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        val viewModel = activity.F()
        viewModel.launchTask(ProfileTextClickedCoroutine(viewModel, null))
    }
}
