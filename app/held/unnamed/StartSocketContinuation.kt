/*
 * Wraps one suspend call that forwards to the fetcher's startSocket.
 */
package unnamed

class StartSocketContinuation(private val fetcher: ApiMatchListFetcher) {
    suspend fun startSocket(): Any? {
        return fetcher.startSocket()
    }

}
