/*
 * Loads competitions through the remote feed on the IO dispatcher and maps up to fifteen of them
 * into search items, reporting errors as Failure.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import kotlinx.coroutines.withContext

class CommonGetTopCompetitionsPage(
  private val feed: RemoteCommentsApi,
  private val mapper: FeedMapper,
  private val dispatchers: CoroutineDispatchers,
) : SuspendLoader {
  override suspend fun execute(): FeedResult {
    val response = withContext(dispatchers.io()) { feed.fetchConfiguration() }
    return when (response) {
      is DataResult.Error -> FeedResult.Failure
      is DataResult.Success -> {
        // Only missing data or a missing items list gives Empty; an empty list still gives Success
        // with no entries, and 40 competitions are cut to the first 15.
        response.getOrNull()
          ?.items
          ?.map { it.competition }
          ?.take(15)
          ?.map {
            CompetitionSearchItem(
              id = CompetitionUuid(it.id),
              name = it.name,
              imageUrl = ImageUrl(it.mediumImage.url),
              countryId = it.area?.id,
            )
          }
          ?.let(FeedResult::Success)
          ?: FeedResult.Empty
      }
    }
  }
}
