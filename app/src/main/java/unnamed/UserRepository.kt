/*
 * Serves the user from the local store or the remote source, and stores each successful remote
 * result locally. getUser holds userMutex so that only one lookup runs at a time. forceRefresh
 * always goes to the remote source. The other accessors touch the local store without the lock.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.User

class UserRepository(
    val userRemoteDataSource: UserRemoteDataSource,
    val userLocalDataSource: SharedUserStore
) {

    /**
     * Locked only in getUser; direct calls to fetchUserData, saveUser or removeUser bypass it.
     */
    val userMutex = Mutex()

    suspend fun fetchUserData(userId: String): LandaZoResponse<User> {
        // A success with null data becomes an EmptyUserDataException error, and remote errors are
        // rewrapped with the same error.
        return when (val result = userRemoteDataSource.fetchUser(userId)) {
            is LandaZoResponse.Success ->
                if (result.data != null) {
                    // Written before returning, so the next non-forced getUser returns this user
                    // from the local store.
                    userLocalDataSource.setUser(result.data)
                    LandaZoResponse.Success(result.data)
                } else {
                    LandaZoResponse.Error(EmptyUserDataException())
                }
            is LandaZoResponse.Error -> LandaZoResponse.Error(result.error)
        }
    }

    /**
     * False when no user is stored or when registered is false or null.
     */
    fun isRegistered() = userLocalDataSource.user?.registered == true

    suspend fun getUser(userId: String, forceRefresh: Boolean): LandaZoResponse<User> {
        return userMutex.withLock {
            // The copy is read even when forceRefresh is set, but in that case it is unused.
            val localUser = userLocalDataSource.copyUser()
            when {
                forceRefresh -> fetchUserData(userId)
                localUser != null -> LandaZoResponse.Success(localUser)
                else -> fetchUserData(userId)
            }
        }
    }

    /** Drops the stored reader (a new SSO starts from none: StartSSOUseCase). */
    fun removeUser() {
        userLocalDataSource.user = null
    }

    /** Stores the reader an SSO signed in (StartSSOUseCase). */
    fun saveUser(user: User) {
        userLocalDataSource.setUser(user)
    }

    /**
     * Reads without the mutex and returns null when no user is stored.
     */
    suspend fun getUserId(): String? {
        return userLocalDataSource.copyUser()?.id
    }

    suspend fun getUserSSOKey(): String? {
        return userLocalDataSource.copyUser()?.ssoPrimaryKey
    }
}
