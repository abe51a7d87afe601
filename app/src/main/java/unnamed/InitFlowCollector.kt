package unnamed

import com.liveramp.ats.model.LRIdentifierData

// Maps every identifier emitted upstream to Unit.
class InitFlowCollector<T> (
    private val collector: FlowCollector<Unit>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast only checks the type; a value of another type throws before anything is
        // emitted.
        value as LRIdentifierData?
        collector.emit(Unit)
    }
}
