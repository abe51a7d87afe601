package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * Implementations define sameness through areEquivalent rather than through equals.
 */
interface EquivalentState<T> : ReadableState<T>, StateFlow<T> {

    override var value: T

    /**
     * Decides whether [first] and [second] should be considered the same state.
     */
    fun areEquivalent(first: T, second: T): Boolean
}
