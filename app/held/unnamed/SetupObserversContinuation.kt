/*
 * Collects the badge view model's badgeColor output and applies each value as a color filter on
 * the badge icon.
 */
package unnamed

import landaZo.core.view.subscriberbadge.OWUserSubscriberBadge

class SetupObserversContinuation(

    private val badge: OWUserSubscriberBadge
) {

    suspend fun invokeSuspend() {
        collectFlow(ObservedFlow(badge.viewModel.outputs().badgeColor)) { badgeColor ->
            badge.binding.badgeIcon.setColorFilter(
                badgeColor
            )
        }
    }
}
