/*
 * Gathers the repositories, appender and configuration a search feature needs into one immutable
 * holder.
 */
package unnamed

class FeatureDependencies(
    val recentSearchesRepository: RecentSearchesRepository,
    val append: SearchAppender,
    val repository: SearchRepository,
    val historyRepository: SearchHistoryRepository,
    val config: SearchConfig,
)
