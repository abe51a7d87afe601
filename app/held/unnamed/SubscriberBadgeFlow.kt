/*
 * Flow that turns each upstream Boolean into the view model's subscriber badge configuration. The
 * configuration is read when each value arrives, not when the flow is created.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import landaZo.core.domain.model.OWSubscriberBadgeConfiguration

class SubscriberBadgeFlow(
    private val upstream: Flow<Boolean>,
    private val viewModel: SubscriberBadgeViewModel
) : Flow<OWSubscriberBadgeConfiguration?> {
    override suspend fun collect(collector: FlowCollector<OWSubscriberBadgeConfiguration?>) {
        // Each call to collect wraps that caller's collector and collects the upstream again.
        upstream.collect(
            SubscriberBadgeCollector(
                downstream = collector,
                viewModel = viewModel
            )
        )
    }
}
