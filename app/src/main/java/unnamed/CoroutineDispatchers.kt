package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers view models and repositories run their work on (io for reads and writes,
 * background for computation, main for the UI).
 */
class CoroutineDispatchers(
    val io: CoroutineDispatcher = Dispatchers.IO,
    val background: CoroutineDispatcher = Dispatchers.Default,
    val main: CoroutineDispatcher = Dispatchers.Main,
) {
    /** Where a view model collects what its UI shows. */
    fun launchContext(): CoroutineDispatcher = main

    /** Where MatchListViewModel2 runs its reloads (the background dispatcher). */
    fun background(): CoroutineDispatcher = background
}
