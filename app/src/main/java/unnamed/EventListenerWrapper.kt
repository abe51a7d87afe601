package unnamed

import landaZo.common.model.Event

/**
 * Adapts a lambda to LandaZoEventListener and forwards every event unchanged.
 */
internal class EventListenerWrapper(
    private val listener: (AnalyticsEventType, Event) -> Unit
) : LandaZoEventListener {
    override fun onEvent(eventType: AnalyticsEventType, event: Event) {
        listener.invoke(eventType, event)
    }
}
