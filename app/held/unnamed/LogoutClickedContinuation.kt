/*
 * Logs out the current user id through the use case. It emits logoutSuccessEvent on a Success
 * response and logoutErrorEvent on any other response.
 */
package unnamed

import landaZo.core.data.remote.model.responses.LandaZoResponse

internal suspend fun ProfileViewModel.logoutClicked() {
    val userId = getLoggedInUserId()
    when (logoutUseCase.execute(userId)) {
        is LandaZoResponse.Success -> logoutSuccessEvent.emit(Unit)
        else -> logoutErrorEvent.emit(Unit)
    }
}
