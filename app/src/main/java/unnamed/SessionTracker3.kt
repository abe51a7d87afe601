package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The session tracker MainActivity starts in onStart. Written because neither held copy
 * (SessionTracker.kt, SessionTracker2.kt) builds yet: both take a RemoteConfig, EventStore and
 * clock whose members don't match the tree's classes of those names. This copy keeps
 * SessionTracker2's rules over SharedPreferences: a pause of 30 minutes or longer wipes the stored
 * session data on start; stop records the pause time. When a held copy builds, move these members
 * into it and hold this one.
 */
class SessionTracker(context: Context) : Controllable {
    private val store: SharedPreferences = context.getSharedPreferences("session_tracker", Context.MODE_PRIVATE)

    override fun start() {
        if (pauseExpired()) {
            store.edit().clear().apply()
        }
    }

    override fun stop() {
        store.edit().putLong(PAUSE_TIMESTAMP, System.currentTimeMillis()).apply()
    }

    /** Active unless the last pause has lasted 30 minutes or longer. */
    override fun isActive(): Boolean = !pauseExpired()

    private fun pauseExpired(): Boolean {
        val paused = store.getLong(PAUSE_TIMESTAMP, -1L)
        return paused >= 0 && System.currentTimeMillis() - paused >= EXPIRY_MILLIS
    }

    private companion object {
        const val PAUSE_TIMESTAMP = "SESSION_PAUSE_TIMESTAMP"
        const val EXPIRY_MILLIS = 1_800_000L // 30 minutes
    }
}
