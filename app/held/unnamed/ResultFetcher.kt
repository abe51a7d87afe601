/*
 * Contract for fetching a result by sport, tournament, date and debug client; each call returns a
 * sealed Result.
 */
package unnamed

interface ResultFetcher {
    sealed class Result {
        object Empty : Result()

        /**
         * message defaults to null when no failure text is given.
         */
        data class Failure(
            val message: String? = null,
        ) : Result()
    }

    suspend fun fetchResult(
        sportType: String,
        tournamentId: String,
        date: RequestDate,
        debugClient: String,
    ): Result
}
