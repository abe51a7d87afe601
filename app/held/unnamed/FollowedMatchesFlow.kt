/*
 * Turns a flow of stored followed-match entities into a flow of Followed2Match lists. Each list
 * that upstream emits has its hidden entries removed, and the rest are converted through the
 * repository's mapper before being emitted downstream. Every collect call starts a new collection
 * of upstream.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FollowedMatchesFlow(
    private val upstream: Flow<List<FollowedMatchEntity>>,
    private val mapper: FollowedMatchDatabaseRepository
) : Flow<List<Followed2Match>> {

    override suspend fun collect(collector: FlowCollector<List<Followed2Match>>) {
        upstream.collect(MappingCollector(collector,mapper))
    }

    private class MappingCollector(
        private val downstream: FlowCollector<List<Followed2Match>>,
        private val mapper: FollowedMatchDatabaseRepository
    ) : FlowCollector<List<FollowedMatchEntity>> {
        override suspend fun emit(value: List<FollowedMatchEntity>) {
            downstream.emit(value
                .filterNot { it.hidden }
                .map { mapper.mapper.map(it) }
            )
        }
    }


}
