/*
 * Pairs session and app data with an event type; the only public constructor fixes that type to
 * session start.
 */
package unnamed

data class SessionEvent private constructor(
    val eventType: EventType,
    val sessionData: SessionData,
    val applicationInfo: ApplicationInfo2,
) {
    constructor(sessionData: SessionData, applicationInfo: ApplicationInfo2) :
        this(EventType.SESSION_START, sessionData, applicationInfo)
}
