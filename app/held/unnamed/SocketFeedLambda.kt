/*
 * Collects the fetcher's socket connection channel, passing each event to a SocketEventCollector;
 * the scope argument is unused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SocketFeedLambda(
        private val fetcher: ApiMatchListFetcher
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        fetcher.connection.channel.collect(SocketEventCollector(fetcher))
    }
}
