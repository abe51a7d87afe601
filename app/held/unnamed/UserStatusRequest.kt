/*
 * When invoked, asks the repository's user status service for the user status, passing the stored
 * callback that receives the response.
 */
package unnamed

import landaZo.common.model.UserStatusResponse
import landaZo.core.data.remote.model.responses.LandaZoResponse

internal class UserStatusRequest(
    private val repository: LandaZoSdk2,
    private val onUserStatusReceived: (landaZoResponse: LandaZoResponse<UserStatusResponse>) -> Unit
) : () -> Unit {
    override fun invoke() {
        repository.userStatusService.requestUserStatus(onUserStatusReceived)
    }
}
