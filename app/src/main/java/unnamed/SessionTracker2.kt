/*
 * Tracks app sessions through an event store. It reports active while the stored open count is
 * below the configured maximum. On stop it records a pause timestamp. On start it clears all
 * stored session data if that timestamp is at least 30 minutes old.
 */
package unnamed

class SessionTracker(
    val config: RemoteConfig,
    val sessionStore: EventStore,
    val clock: StateHolder4,
    val analytics: Logger2
) : Controllable {

    override fun isActive(): Boolean {
            // A missing count reads as 0, so the tracker is active whenever maxOpenCount is above
            // zero.
            val count = sessionStore.storage.getInt("SESSION_OPEN_COUNT") ?: 0
            val maxCount = config.session.maxOpenCount
            return count < maxCount
        }

    override fun start() {
        // When no pause timestamp is stored, start clears nothing.
        sessionStore.storage.getLong("SESSION_PAUSE_TIMESTAMP")?.let { session ->
            if (session.isExpired()) {
                // Clears the whole store, then also removes each EventStore key one by one.
                sessionStore.clearAll()
                EventStore.Key.entries.forEach {
                    sessionStore.remove(it)
                }
            }
        }
    }

    override fun stop() {
        sessionStore.storage.putLong("SESSION_PAUSE_TIMESTAMP", clock.getProvider().value)
    }

    fun Long.isExpired(): Boolean {
        val now = clock.getProvider().value
        // Example: a pause at 1,000,000 ms and a current time of 2,800,000 ms give exactly
        // 1,800,000 ms, which counts as expired.
        return (now - this) >= 1800000L // 30 minutes
    }
}
