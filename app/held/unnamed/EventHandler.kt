/*
 * Contract for delivering a trail event to some receiver, suspending until it is handled.
 */
package unnamed

interface EventHandler {
    suspend fun emit(event: TrailEvent)
}
