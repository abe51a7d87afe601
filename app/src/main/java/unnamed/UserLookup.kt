/*
 * Static suspend entry point that fetches a user by id from the lookup's repository.
 */
package unnamed

class UserLookup(val userRepository: UserRepository) {

    companion object {
        @JvmStatic
        suspend fun getUser(lookup: UserLookup, id: String): Any? {
            return lookup.userRepository.getUser(id, false)
        }
    }
}
