/*
 * Formats each incoming badge configuration with the mapper's formatter before passing it
 * downstream. A null configuration is passed on as null.
 */
package unnamed

import landaZo.core.domain.model.OWSubscriberBadgeConfiguration

class MappingCollector(
    private val downstream: FlowCollector<String?>,
    private val mapper: SubscriberBadgeMapper,
) : FlowCollector<OWSubscriberBadgeConfiguration?> {
    override suspend fun emit(value: OWSubscriberBadgeConfiguration?) {
        downstream.emit(value?.let { mapper.mapToDecimalBadgeFormatter.format(it) })
    }
}
