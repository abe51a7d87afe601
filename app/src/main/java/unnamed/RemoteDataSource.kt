/*
 * Declares suspending fetch and refetch calls for a remote source. Each returns an Outcome, which
 * is either Success or one of three failures: cancelled, timed out, or an internal error carrying
 * an optional exception.
 */
package unnamed

interface RemoteDataSource {

    suspend fun fetchSession(): Outcome

    suspend fun refetchByKey(key: String): Outcome

    suspend fun refetchAll(): Outcome

    fun isConnected(): Boolean

    sealed class Outcome {
        sealed class Failure() : Outcome() {
            object Cancelled : Failure()

            object Timeout : Failure()

            data class InternalError(
                val exception: Exception?,
            ) : Failure() {
                /**
                 * Prints as Internal(e=...) instead of the data-class default, so a null exception
                 * shows as e=null.
                 */
                override fun toString(): String = "Internal(e=$exception)"
            }
        }

        object Success : Outcome()
    }
}
