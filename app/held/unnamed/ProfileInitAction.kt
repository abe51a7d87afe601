/*
 * Unless the view model is initialized, loads its three child view models in order in one launched
 * coroutine; nothing here sets initialized.
 */
package unnamed

import landaZo.core.presentation.flow.profile.ProfileActivity

class ProfileInitAction(val profileActivity: ProfileActivity) : () -> Unit {
    override fun invoke() {
        profileActivity.getViewModel().run {
            if (!initialized)
                launch {
                    moreAboutYouViewModel.load()
                    favoriteTeamViewModel.load()
                    recentResponsesViewModel.load()
                }
        }
    }
}
