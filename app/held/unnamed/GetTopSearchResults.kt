/*
 * Returns top search results. It reuses the cached values when all three groups are non-empty, and
 * otherwise loads them on the repository's dispatcher.
 */
package unnamed

import kotlinx.coroutines.withContext

class GetTopSearchResults(
    val topSearchCache: ReusableStateHolder,
    val searchRepository: FeatureDependencies
) {
    sealed class Result {
        object Empty : Result()
        data class Success(val values: TopSearchValues) : Result()
    }

    suspend operator fun invoke(): Result {
        // Cached values are reused only when every group holds results.
        val cached = topSearchCache.state
        if (cached.primaryItems().isNotEmpty() && cached.secondaryItems().isNotEmpty() &&
            cached.otherItems().isNotEmpty()
        ) {
            return Result.Success(cached)
        }
        val result = withContext(searchRepository.logger.dispatcher()) {
            searchRepository.loadTopSearchResults()
        }
        // Only a Success replaces the cache. An Empty result is returned and leaves the old values
        // in place.
        if (result is Result.Success) {
            topSearchCache.state = result.values
        }
        return result
    }
}
