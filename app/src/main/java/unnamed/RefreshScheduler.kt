package unnamed

/**
 * Runs a page's refresh action again and again, [start]ed with the interval in seconds that the
 * loaded page asks for (BasePageFetcher.startRefresherBasedOnResult), until [stop]ped.
 * DelayedActionScheduler is the tree's implementation.
 */
interface RefreshScheduler {
    fun start(action: suspend () -> Unit, interval: Int)
    fun stop()
}
