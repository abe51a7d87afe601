/*
 * Sends a match vote to a server URL and exposes vote state from predictorApi. vote first records
 * the vote through predictorApi, so it is recorded even if every request fails. It then posts to
 * the URL with device id and application slug appended, trying up to three times and logging the
 * response through voteStore on the first success. The two observe methods pass straight through
 * to predictorApi.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid
import io.ktor.client.HttpClient
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive

class PredictorVoter(
    val voteStore: Logger2,
    val deviceIdProvider: DeviceIdProvider,
    val appInfo: ClubInfo,
    val httpClient: HttpClient,
    val predictorApi: ModuleBuilder
) : VoteApi {
    override suspend fun vote(url: String, matchUuid: MatchUuid) {
        predictorApi.recordVote(matchUuid)
        // The url must already carry a query string, since parameters are joined with &; for
        // example "x?m=1" becomes "x?m=1&device_id=<id>&application=<slug>", with no encoding
        // applied.
        val voteUrl = "$url&device_id=${deviceIdProvider.get()}&application=${appInfo.getSlug()}"
        var attempts = 0
        // Up to three attempts while the coroutine is still active
        while (coroutineContext.isActive && attempts < 3) {
            attempts++
            try {
                // A cancellation caught below is rethrown to the caller.
                val response = httpClient.prepareRequest {
                    this.url(voteUrl)
                    method = HttpMethod.Post
                }.execute()
                // The response is passed wrapped, so its text is produced only when the action is
                // invoked.
                voteStore.debug(ToStringReceiverAction(response))
                return
            } catch (e: Exception) {
                // a failed attempt is retried; a cancellation propagates
                if (e is CancellationException) throw e
            }
        }
        // After three failed attempts this returns normally with no error; it throws only if the
        // loop ended because the coroutine was cancelled.
        coroutineContext.ensureActive()
    }

    override fun observeVoted(matchUuid: MatchUuid): Flow<Boolean> =
        predictorApi.observeVoted(matchUuid)

    override fun observeVotes(matchUuids: List<MatchUuid>): Flow<List<String>> =
        predictorApi.observeVotes(matchUuids)
}
