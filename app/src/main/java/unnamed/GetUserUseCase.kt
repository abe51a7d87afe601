package unnamed

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.User

/** The reader as the gateway has it now (GetConfigUseCase after the config): written from its caller. */
class GetUserUseCase(private val userRepository: UserRepository) {
    suspend fun fetchUser(userId: String): LandaZoResponse<User> = userRepository.getUser(userId, true)
}
