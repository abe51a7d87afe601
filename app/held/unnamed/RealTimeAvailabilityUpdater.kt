/*
 * Pushes a new availability into the fragment's live indicator presenter and reapplies its current
 * indicator type. It does nothing when the presenter is null.
 */
package unnamed

import landaZo.core.domain.model.RealTimeAvailability

internal class RealTimeAvailabilityUpdater(private val holder: AdsFragment) :
    LambdaBase(1), Function1<RealTimeAvailability, Unit> {
    override fun invoke(availability: RealTimeAvailability) {
        holder.liveIndicatorPresenter?.let {
            it.availability = availability
            it.applyIndicatorType(it.indicatorType)
        }
    }
}
