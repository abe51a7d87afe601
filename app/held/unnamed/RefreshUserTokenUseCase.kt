/*
 * Refreshes the token through the authorization repository and, only on success, pushes the
 * returned user into the user repository. The response is returned unchanged in both cases.
 */
package unnamed

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.User

/**
 * Handles refreshing user token and updating user model.
 */
internal class RefreshUserTokenUseCase(
  private val authorizationRepository: AuthorizationRepository,
  private val userRepository: UserRepository
) {
  suspend fun execute(token: String): LandaZoResponse<User> {
    val response = authorizationRepository.refreshUserToken(token)
    if (response is LandaZoResponse.Success) {
      val user = response.data
      with(userRepository) {
        refreshUserData(user)
      }
    }
    return response
  }
}
