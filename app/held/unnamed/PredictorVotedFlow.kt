/*
 * Wraps a query flow so that collecting it yields each query's executed result as a Boolean.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PredictorVotedFlow(private val upstream: QueryFlow) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PredictorVotedCollector(collector))
    }
}
