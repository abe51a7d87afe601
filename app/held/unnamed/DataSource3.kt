/*
 * Declares a feed source with a current EpState, suspending load and refresh that return
 * LoadResult, and a Flow of FeedItem2 lists.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow

internal abstract class DataSource3 {
  abstract fun getState(): EpState

  abstract suspend fun load(): LoadResult<Unit, FetchError>

  abstract suspend fun refresh(): LoadResult<Unit, FetchError>

  abstract fun getFlow(): Flow<ImmutableList<FeedItem2>>
}
