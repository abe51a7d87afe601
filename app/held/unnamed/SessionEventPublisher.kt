/*
 * Schedules each session event at default priority on a JSON transport named
 * FIREBASE_APPQUALITY_SESSION, fetching the transport factory again on every call.
 */
package unnamed

import org.jetbrains.annotations.NotNull

internal class SessionEventPublisher(
    @NotNull val transportFactoryProvider: InstanceProvider<EventTransportFactory>
) : SessionEventLogger {
    override fun onEvent(sessionEvent: AppSessionEvent) {
        transportFactoryProvider.get().getTransport(
            "FIREBASE_APPQUALITY_SESSION",
            PayloadEncoding("json"),
            SessionEventEncoder(this)
        ).schedule(TransportEvent(sessionEvent, EventPriority.DEFAULT, null), ScheduleCallback())
    }
}
