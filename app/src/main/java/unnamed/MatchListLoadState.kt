package unnamed

import kotlinx.collections.immutable.ImmutableList

/**
 * The match list's load state as MatchListViewModel2 calls it (LoadState, by an import: the built
 * LoadState is the web page's, whose screen covers its two cases only; the held LoadState.kt, the
 * tree's list version with BettingOrAdItem rows, crashes the compiler): empty, loaded (the day's
 * competitions with their matches, the live count, whether a refresh runs), loading or failed.
 */
sealed class MatchListLoadState {
    data object Empty : MatchListLoadState()

    data class Success(val items: ImmutableList<GetMatchListQuery.LiveScore>, val liveCount: Int, val isRefreshing: Boolean) : MatchListLoadState()

    data object Loading : MatchListLoadState()

    data object Error : MatchListLoadState()
}
