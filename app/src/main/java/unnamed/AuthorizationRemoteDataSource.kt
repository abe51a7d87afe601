/*
 * Exposes four authorization calls keyed by spotId: SSO start, SSO completion, logout and token
 * refresh. Each forwards its arguments to AuthorizationService, wraps the result in Success, and
 * sends any Exception through ErrorMapper. Only refreshUserToken changes the result, turning the
 * remote user into a domain User with mapResponse.
 */
package unnamed

import landaZo.core.data.remote.model.UserRemote
import landaZo.core.data.remote.model.requests.CompleteSSORequest
import landaZo.core.data.remote.model.requests.StartSSORequest
import landaZo.core.data.remote.model.responses.CompleteSSORemote
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.remote.model.responses.StartSSORemote
import landaZo.core.domain.model.User

/**
 * Turns every service call into a LandaZoResponse, so callers receive an Error value instead of a
 * thrown exception.
 */
internal class AuthorizationRemoteDataSource(private val authorizationService: AuthorizationService) {

    suspend fun startSSO(spotId: String, startSSORequest: StartSSORequest): LandaZoResponse<StartSSORemote> =
        try {
            LandaZoResponse.Success(authorizationService.startSSO(spotId, startSSORequest))
        } catch (exception: Exception) {
            exception.toErrorResponse()
        }

    suspend fun completeSSO(spotId: String, completeSSORequest: CompleteSSORequest): LandaZoResponse<CompleteSSORemote> =
        try {
            LandaZoResponse.Success(authorizationService.completeSSO(spotId, completeSSORequest))
        } catch (exception: Exception) {
            exception.toErrorResponse()
        }

    suspend fun logout(spotId: String): LandaZoResponse<Unit> =
        try {
            // The service's Unit result is still wrapped in Success, so callers can tell a
            // completed logout from an Error.
            LandaZoResponse.Success(authorizationService.logout(spotId))
        } catch (exception: Exception) {
            exception.toErrorResponse()
        }

    /**
     * Mapping runs inside the try, so an exception thrown by mapResponse also becomes an Error
     * response.
     */
    internal suspend fun refreshUserToken(spotId: String): LandaZoResponse<User> = try {
        LandaZoResponse.Success(mapResponse(authorizationService.refreshUserToken(spotId)))
    } catch (exception: Exception) {
        exception.toErrorResponse()
    }

    /**
     * Generic in T so that one ErrorMapper conversion fits each call's response type.
     */
    private fun <T> Exception.toErrorResponse(): LandaZoResponse.Error<T> = ErrorMapper.toLandaZoError(this)

    /**
     * Fields are passed by position, so their order must match User's constructor parameters.
     * ssoData is converted only when present and is null otherwise.
     */
    internal fun mapResponse(response: UserRemote): User =
        response.run {
            User(
                displayName,
                id,
                imageId,
                isAdmin,
                isJournalist,
                isModerator,
                isCommunityModerator,
                isSuperAdmin,
                registered,
                userName,
                online,
                tokenExpiration,
                ssoData?.let { RemoteMappers.SsoDataMappers.toSsoData(it) },
                ssoPrimaryKey,
                isMuted
            )
        }
}
