package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every emitted value to a [CollectWhileCollector].
 */
internal class CollectWhileSink(private val owner: CollectWhileCollector) : FlowCollector<Any> {

    /**
     * Adds no logic; the transform and abort stay in the owner.
     */
    override suspend fun emit(value: Any) {
        owner.emit(value)
    }
}
