/*
 * Adapts a downstream collector: each value is cast to a query and executed with a row mapper
 * built from it, and its result is emitted; a null result throws.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PredictorVotedCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val query = value as PredictorVotedQuery

        // Execute query directly
        val result = query.execute(ResultRowMapper(query))
        val data = result.getValue() ?: throw NullPointerException("ResultSet returned null for $query")

        @Suppress("UNCHECKED_CAST")
        collector.emit(data as T)
    }
}
