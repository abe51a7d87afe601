/*
 * Holds a user repository reference and adds no behavior of its own.
 */
package unnamed

class UserRepositoryHolder(val userRepository: UserRepository)
