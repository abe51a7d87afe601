/*
 * Posts the logout click event first, then launches the logout continuation on the profile view
 * model.
 */
package unnamed

import landaZo.core.presentation.flow.profile.ProfileActivity

class ProfileLoadAction(val activity: ProfileActivity) : () -> Unit {
  override fun invoke() {
    val viewModel = activity.viewModel
    viewModel.logoutClickedEvent.post(Unit)
    viewModel.launch(LogoutClickedContinuation(viewModel, null))
  }
}
