/*
 * Keeps the live and upcoming matches for a feed widget in a StateFlow that starts with both null.
 * For Team feeds, start schedules refreshWidget through the RefreshScheduler with 30 as its second
 * argument. Each refresh loads matches for the session and publishes non-empty results. Polling
 * stops once both the new result and the current state are empty.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

public class MyFeedWidgetManager(
  private val session: CommonUuid,
  private val feedType: TeamType,
  private val refresher: RefreshScheduler,
  private val repository: MyFeedDataSource,
) : Dispatcher<MyFeedMatches>() {
  private val stateFlow: MutableStateFlow<MyFeedMatches> =
      MutableStateFlow<MyFeedMatches>(value = MyFeedMatches(live = null, upcoming =
      null))

  override fun state(): MutableStateFlow<MyFeedMatches> = stateFlow

  override fun start() {
    // Other feed types never schedule refreshes, so their state stays at its initial value.
    if (feedType != TeamType.Team) return
    refresher.schedule(
      { refreshWidget() },
      30,
    )
  }

  override fun stop() {
    refresher.stop()
  }

  private suspend fun refreshWidget() {
    val result = repository.loadMatches(session)
    if (result is LoadResult.Success) {
      val data: MyFeedMatches = result.data
      // Failed loads change nothing, and an empty result never clears state that is already
      // non-empty.
      if (data.isEmpty() && stateFlow.value.isEmpty()) {
        stop()
      }

      if (!data.isEmpty()) stateFlow.update { data }
    }
  }
}
