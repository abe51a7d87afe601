package unnamed

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

/**
 * FirebaseRemoteConfigSource's client: the served Firebase Remote Config of the
 * default Firebase app. While no Firebase app is set up (no project here), each task fails, no key has a
 * value (all read as the static source) and update listeners are not registered.
 */
class RemoteConfigClient(private val context: Context) {
    private fun remoteConfig(): FirebaseRemoteConfig? =
        if (FirebaseApp.getApps(context).isEmpty()) null else FirebaseRemoteConfig.getInstance()

    private fun <T> noApp(): Task<T> = Tasks.forException(IllegalStateException("No Firebase app is set up"))

    fun fetchAndActivate(): Task<Boolean> = remoteConfig()?.fetchAndActivate() ?: noApp()

    fun activate(): Task<Boolean> = remoteConfig()?.activate() ?: noApp()

    fun ensureInitialized(): Task<FirebaseRemoteConfigInfo> = remoteConfig()?.ensureInitialized() ?: noApp()

    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> =
        remoteConfig()?.fetch(minimumFetchIntervalInSeconds) ?: noApp()

    fun getValue(key: String): FirebaseRemoteConfigValue = remoteConfig()?.getValue(key) ?: StaticValue

    val all: Map<String, FirebaseRemoteConfigValue> get() = remoteConfig()?.all.orEmpty()

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration =
        remoteConfig()?.addOnConfigUpdateListener(listener) ?: ConfigUpdateListenerRegistration {}

    /** A key with no value: Firebase's static source and its default values. */
    private object StaticValue : FirebaseRemoteConfigValue {
        override fun asLong(): Long = FirebaseRemoteConfig.DEFAULT_VALUE_FOR_LONG
        override fun asDouble(): Double = FirebaseRemoteConfig.DEFAULT_VALUE_FOR_DOUBLE
        override fun asString(): String = FirebaseRemoteConfig.DEFAULT_VALUE_FOR_STRING
        override fun asByteArray(): ByteArray = FirebaseRemoteConfig.DEFAULT_VALUE_FOR_BYTE_ARRAY
        override fun asBoolean(): Boolean = FirebaseRemoteConfig.DEFAULT_VALUE_FOR_BOOLEAN
        override fun getSource(): Int = FirebaseRemoteConfig.VALUE_SOURCE_STATIC
    }
}
