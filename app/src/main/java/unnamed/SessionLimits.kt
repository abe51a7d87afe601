package unnamed

/** The session limits SessionTracker reads from remote config. */
class SessionLimits(val maxOpenCount: Int)

/** "session_max_open_count"; with no value set, no open count reaches the limit. */
val RemoteConfig.session: SessionLimits
    get() = SessionLimits(settingsStore.getLong("session_max_open_count")?.toInt() ?: Int.MAX_VALUE)
