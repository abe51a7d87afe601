/*
 * Collector that ignores each Boolean it receives and forwards the view model's current subscriber
 * badge configuration, or null if any link is missing.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import landaZo.core.domain.model.OWSubscriberBadgeConfiguration

class SubscriberBadgeCollector(
    private val downstream: FlowCollector<OWSubscriberBadgeConfiguration?>,
    private val viewModel: SubscriberBadgeViewModel,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        downstream.emit(viewModel.config?.conversationConfig?.subscriberBadge)
    }
}
