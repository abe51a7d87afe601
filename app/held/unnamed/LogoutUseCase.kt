package unnamed

import landaZo.core.data.remote.model.responses.LandaZoResponse

/**
 * Logs the current logged in user out
 * using the given landaZoLogoutSpotId.
 * @param landaZoLogoutSpotId - The spot id.
 *
 * Local session data is reset on success.
 */
internal class LogoutUseCase(
    private val authorizationRepository: AuthorizationRepository,
    private val resetLocalSessionDataUseCase: ResetLocalSessionDataUseCase
) {
    suspend fun execute(landaZoLogoutSpotId: String): LandaZoResponse<Unit> = authorizationRepository.logout(landaZoLogoutSpotId).also {
        // Local session data is reset only on success, so a failed logout leaves local state as it
        // was.
        if (it is LandaZoResponse.Success) {
        resetLocalSessionDataUseCase.execute()
    }
}
}
