/*
 * Loads the top competitions page through the repository on each call.
 */
package unnamed

class TopCompetitionsPageDeferred(
    private val repository: SearchDataSources
) {
    suspend operator fun invoke(): FeedResult? {
        return repository.topCompetitionsPageApi.load()
    }
}
