/*
 * On each invocation, starts fade animations on the profile header container and then the toolbar
 * title, both taken from the activity's binding.
 */
package unnamed

import landaZo.core.presentation.flow.profile.ProfileActivity

/** Animates the profile header container and the toolbar title. */
class ProfileHeaderRevealAction(
    private val profileActivity: ProfileActivity,
) : (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    // binding!! throws if the activity has no binding yet.
    val binding = profileActivity.binding!!
    binding.landazoCoreProfileCollapsingToolbarContent.landazoCoreHeaderContainer.fadeAnimate(0L, 4)
    profileActivity.binding!!.toolbarTitle.fadeAnimate(300L, 0)
  }
}
