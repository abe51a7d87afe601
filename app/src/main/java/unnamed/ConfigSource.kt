package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The notification settings push reads (in the form GetNotificationWonderPushConfig calls): the news
 * switch the Notifications screen stores under its key, read again when the preferences change.
 */
class ConfigSource(private val preferences: SharedPreferences) {

    class Settings(val newsEnabled: Boolean)

    val settings: Flow<Settings>
        get() = callbackFlow {
            fun read() = trySend(preferences.getBoolean(NEWS_KEY, true))
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> read() }
            preferences.registerOnSharedPreferenceChangeListener(listener)
            read()
            awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }.distinctUntilChanged().map(::Settings)

    private companion object {
        const val NEWS_KEY = "GLOBAL_NOTIFICATION_NEWS_SETTING"
    }
}
