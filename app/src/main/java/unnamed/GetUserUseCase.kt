package unnamed

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.User

/** The reader as the gateway has it now (GetConfigUseCase after the config). */
class GetUserUseCase(private val userRepository: UserRepository) {
    /** The reader, fetched anew when [forceRefresh] (StartSSOUseCase after it dropped the stored one). */
    suspend operator fun invoke(userId: String, forceRefresh: Boolean): LandaZoResponse<User> = userRepository.getUser(userId, forceRefresh)

    suspend fun fetchUser(userId: String): LandaZoResponse<User> = userRepository.getUser(userId, true)
}
