package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * Lets callers trigger a reachability refresh and observe its state as a Boolean StateFlow.
 */
interface ReachabilityObserver {
    fun refresh()
    fun observe(): StateFlow<Boolean>
}
