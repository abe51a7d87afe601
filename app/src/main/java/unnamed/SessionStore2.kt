package unnamed

import android.content.SharedPreferences
import java.util.UUID

/**
 * The auth wrapper's stored session: the app's install id, made once and kept in the app's settings
 * (the Google sign-in's nonce takes its last two characters). The held SessionStore.kt is another
 * class under this name (a typeface cache).
 */
class SessionStore(private val preferences: SharedPreferences) {
    class Session(val appId: UUID)

    fun load(): Session {
        val stored = preferences.getString("app_id", null)
        val appId = stored?.let(UUID::fromString) ?: UUID.randomUUID().also { preferences.edit().putString("app_id", it.toString()).apply() }
        return Session(appId)
    }
}
