package unnamed

import android.content.SharedPreferences

/**
 * Debug settings kept in preferences; each return of the app to the foreground stores its time
 * ("last_resumed_at").
 */
class DebugSettings(private val preferences: SharedPreferences) {
    fun onAppResumed() {
        preferences.edit().putLong("last_resumed_at", System.currentTimeMillis()).apply()
    }
}
