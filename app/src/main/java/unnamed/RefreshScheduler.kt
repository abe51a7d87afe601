package unnamed

/**
 * Runs a page's refresh action again and again, [start]ed with the interval in seconds that the
 * loaded page asks for (BasePageFetcher.startRefresherBasedOnResult), until [stop]ped.
 * DelayedActionScheduler implements it.
 */
interface RefreshScheduler {
    fun start(action: suspend () -> Unit, interval: Int)
    fun stop()

    /** MatchListViewModel2's name for [start]: its date check, every [interval] seconds. */
    fun schedule(action: suspend () -> Unit, interval: Int) = start(action, interval)
}
