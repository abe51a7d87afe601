package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * kotlinx's Flow as the app's flows write it: each implementation overrides one of collect, emit or
 * collectDistinct (the three forms its files use), and the other two route to it.
 */
interface SuspendingEmitter<out T> : Flow<T> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<T>) {
        emit(collector)
    }

    suspend fun emit(collector: kotlinx.coroutines.flow.FlowCollector<T>) {
        collectDistinct(collector)
    }

    suspend fun collectDistinct(collector: kotlinx.coroutines.flow.FlowCollector<T>) {
        collect(collector)
    }
}
