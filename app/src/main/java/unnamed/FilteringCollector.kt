package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes only `false` values on to [downstream].
 */
class FilteringCollector<T>(
    val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every value must be a Boolean or the cast throws; true values are dropped.
        if (!(value as Boolean)) {
            downstream.emit(value)
        }
    }
}
