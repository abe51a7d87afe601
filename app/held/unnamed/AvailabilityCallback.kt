/*
 * Stores each new real-time availability on the owner's live indicator, if one exists, and
 * reapplies its indicator type.
 */
package unnamed

import landaZo.core.domain.model.RealTimeAvailability

class AvailabilityCallback(
    private val owner: ConversationFragment
) : Function1<RealTimeAvailability, Unit> {
    override fun invoke(availability: RealTimeAvailability) {
        owner.liveIndicator?.run {
            this.availability = availability

            applyIndicatorType(indicatorType)
        }
    }
}
