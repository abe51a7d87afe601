/*
 * Flow that maps each emitted list of followed matches to their UUIDs by wrapping the downstream
 * collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UuidMappingFlow(private val upstream: Flow<List<FollowedMatch>>) : Flow<List<MatchUuid>> {
    override suspend fun collect(collector: FlowCollector<List<MatchUuid>>) {
        upstream.collect(UuidMappingCollector(collector))
    }
}
