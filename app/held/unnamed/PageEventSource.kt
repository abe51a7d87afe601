/*
 * Interface that turns an Int StateFlow into a flow of SharingCommand, with shared start policies
 * kept in its companion.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

internal interface PageEventSource {
    fun observeEvents(range: StateFlow<Int>): Flow<SharingCommand>

    companion object {
        val DEFAULT_RANGE_A = EagerlyStartedPolicy()
        val DEFAULT_RANGE_B = DeferredStartPolicy()

        fun createFullRange(): TimeoutStartPolicy = TimeoutStartPolicy(0L, Long.MAX_VALUE)
    }
}
