/*
 * Emits isMineEvent when the fetched user is registered and has currentProfileId, otherwise
 * notMineEvent; a null user emits neither event.
 */
package unnamed

import landaZo.core.domain.model.User

class ProfileOwnershipCheck(
  private val viewModel: ProfileViewModel,
) : suspend () -> Unit {
  override suspend fun invoke() {
    viewModel.fetchCurrentUser()?.let { user ->
      if (user.id == viewModel.currentProfileId && user.registered) {
        viewModel.isMineEvent.emit(Unit)
      }
      if (user.id != viewModel.currentProfileId || user.registered.not()) {
        viewModel.notMineEvent.emit(Unit)
      }
    }
  }
}
