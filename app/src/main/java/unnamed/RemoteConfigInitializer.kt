package unnamed

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The splash's config step on Firebase Remote Config (FirebaseRemoteConfigSource, the tree's own,
 * stays held): fetches and activates, and tells whether new values were activated. It is also the
 * SettingsStore RemoteConfig reads, as FirebaseRemoteConfigSource is: a key with no fetched or
 * default value (static source) reads as null, as does every key while no Firebase app is set up.
 */
class RemoteConfigInitializer(private val context: Context) : ConfigInitializer, SettingsStore {
    override suspend fun initializeBlocking(): ConfigInitializer.InitResult =
        suspendCancellableCoroutine { continuation ->
            FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener { task ->
                continuation.resume(
                    when {
                        !task.isSuccessful -> ConfigInitializer.InitResult.Failed
                        task.result -> ConfigInitializer.InitResult.Fetched
                        else -> ConfigInitializer.InitResult.AlreadyActive
                    }
                )
            }
        }

    private fun remoteConfig(): FirebaseRemoteConfig? =
        if (FirebaseApp.getApps(context).isEmpty()) null else FirebaseRemoteConfig.getInstance()

    private fun value(key: String): FirebaseRemoteConfigValue? =
        remoteConfig()?.getValue(key)?.takeIf { it.source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC }

    override fun getAll(): Map<String, String> = remoteConfig()?.all.orEmpty().mapValues { it.value.asString() }

    /** "true"/"1"/"yes"/"on" and their opposites, as Firebase reads them; other text throws. */
    override fun getBoolean(key: String): Boolean? = value(key)?.asBoolean()

    override fun getLong(key: String): Long? = value(key)?.asLong()

    override fun getString(key: String): String? = value(key)?.asString()

    /** Fetches now (no cache); once the fetch ends, activates it and runs [key]'s handler. */
    override fun observe(key: ClickHandlerWithSuffix, listener: SettingsListener) {
        val remoteConfig = remoteConfig() ?: return
        remoteConfig.fetch(0L).addOnCompleteListener {
            remoteConfig.activate()
            key()
        }
    }
}
