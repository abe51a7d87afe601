/*
 * Ignores its Unit argument and shows the BottomSheetProgress in the activity's logoutMenu.
 */
package unnamed

import landaZo.core.presentation.flow.profile.ProfileActivity

class ShowProgressDialogLambda(private val activity: ProfileActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        ((activity.logoutMenu.value as BottomSheetProgress).show())
    }
}
