/*
 * Returns the stored user id, or an empty string when there is none.
 */
package unnamed

import unnamed.UserRepository as UserRepositoryImpl

class GetUserIdUseCase constructor(private val userRepository: UserRepositoryImpl) {
  suspend fun execute(): String = userRepository.getUserId() ?: ""
}
