/*
 * Forwards emitted values downstream only after the first dropCount values have been skipped,
 * counting those skips in the shared CounterHolder.
 */
package unnamed

private class DropFlowCollector<T>(
    private val counter: CounterHolder,
    private val dropCount: Int,
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (counter.count < dropCount) {
            ++counter.count
        } else {
            downstream.emit(value)
        }
    }
}
