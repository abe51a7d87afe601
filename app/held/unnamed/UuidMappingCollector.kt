/*
 * Lets a collector of match UUIDs receive followed-match lists, forwarding each list's uuids in
 * order.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class UuidMappingCollector(private val collector: FlowCollector<List<MatchUuid>>) : FlowCollector<List<FollowedMatch>> {
    override suspend fun emit(value: List<FollowedMatch>) {
        collector.emit(value.map { it.uuid })
    }
}
