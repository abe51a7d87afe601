package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop

/**
 * The selected date's later changes (the state flow without its current value): MatchListViewModel2
 * loads the current date itself with the caller's range, then each new date through this.
 */
fun <T> qs6(flow: Flow<T>): Flow<T> = flow.drop(1)
