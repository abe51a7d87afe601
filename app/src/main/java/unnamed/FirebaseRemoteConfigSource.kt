/*
 * Exposes remote configuration as typed settings and drives fetching, activation and realtime
 * updates through RemoteConfigClient. Every getter goes through getRawValue, so a key whose value
 * comes only from the static source reads as null. initializeBlocking and startFetch consult
 * platformGate first and, once they proceed, register an update listener. Their failures go
 * through reportFetchError to errorReporter instead of being thrown.
 */
package unnamed

import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import unnamed.SettingsListener as Observer
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

class FirebaseRemoteConfigSource(
    internal val firebaseRemoteConfig: RemoteConfigClient,
    private val platformGate: PlatformGate,
    private val errorReporter: ErrorHandler,
    internal val analytics: Logger2,
) : SettingsStore,
    ConfigInitializer {
    /**
     * Runs on the IO dispatcher and suspends until the gate or the fetch-and-activate task gives a
     * result.
     */
    override suspend fun initializeBlocking(): ConfigInitializer.InitResult =
        withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { continuation ->
                if (platformGate.shouldSkipFetch()) {
                    continuation.resume(ConfigInitializer.InitResult.AlreadyActive)
                    return@suspendCancellableCoroutine
                }

                firebaseRemoteConfig
                    .fetchAndActivate()
                    .addOnCompleteListener(
                        TaskCompletionListener(
                            {
                                addUpdateListener()
                                continuation.resume(ConfigInitializer.InitResult.Fetched)
                            },
                            { exception: Exception? ->
                                reportFetchError(ConfigErrorKind.ConfigFetchAndActivateError, exception)
                                continuation.resume(ConfigInitializer.InitResult.Failed)
                            },
                        ),
                    )
            }
        }

    override fun getString(key: String): String? = getRawValue(key)?.asString()

    override fun getBoolean(key: String): Boolean? {
        val value = getRawValue(key) ?: return null
        if (value.source == 0) return false
        // Whitespace is trimmed first; text matching neither TRUE_PATTERN nor FALSE_PATTERN throws
        // IllegalArgumentException naming the value.
        val trimmed = value.asString().trim()
        if (ConfigValueHandler.TRUE_PATTERN.matcher(trimmed).matches()) return true
        if (!ConfigValueHandler.FALSE_PATTERN.matcher(trimmed).matches()) {
            throw IllegalArgumentException(
                String.format("[Value: %s] cannot be converted to a %s.", trimmed, "boolean"),
            )
        }
        return false
    }

    override fun getLong(key: String): Long? {
        val value = getRawValue(key) ?: return null
        if (value.source == 0) return 0L
        // For example, " 42 " trims to "42" and returns 42, while "4.2" fails toLong and is
        // rethrown as IllegalArgumentException wrapping the NumberFormatException.
        val trimmed = value.asString().trim()
        try {
            return trimmed.toLong()
        } catch (e: NumberFormatException) {
            throw IllegalArgumentException(
                String.format("[Value: %s] cannot be converted to a %s.", trimmed, "long"),
                e,
            )
        }
    }

    override fun getAll(): Map<String, String> {
        // Activated and default keys, each once, with the value that wins.
        val map: Map<String, FirebaseRemoteConfigValue> = firebaseRemoteConfig.all
        // Each value is converted with asString, so the result holds strings only.
        return map.map { Pair(it.key, it.value.asString()) }.toMap()
    }

    /**
     * The handler runs once activation completes, whether the fetch succeeded or failed, since
     * both steps use completion listeners.
     */
    override fun observe(
        handler: ClickHandlerWithSuffix,
        observer: Observer,
    ) {
        firebaseRemoteConfig
            .fetch(0L)
            .addOnCompleteListener {
                // Activation starts once the fetch task completes; the handler runs after it.
                firebaseRemoteConfig.activate().addOnCompleteListener { handler() }
            }
    }

    override fun startFetch() {
        // Returns before anything else, including the update listener, when the gate says not to
        // fetch.
        if (platformGate.shouldSkipFetch()) return
        firebaseRemoteConfig
            .ensureInitialized()
            .addOnCompleteListener(TaskCompletionListener({}, { e: Exception? -> reportFetchError(ConfigErrorKind.ConfigActivateError, e) }))
        firebaseRemoteConfig.activate()
        addUpdateListener()
    }

    /**
     * Each call creates and registers a new RemoteConfigFetchListener for this source.
     */
    fun addUpdateListener(): ConfigUpdateListenerRegistration {
        val mm = RemoteConfigFetchListener(this)
        // The client adds the listener and connects the realtime stream.
        return firebaseRemoteConfig.addOnConfigUpdateListener(mm)
    }

    /**
     * Gets the [FirebaseRemoteConfigValue] for the given key.
     * A value from the static source means the key
     * has no set value and therefore we return null.
     */
    fun getRawValue(key: String): FirebaseRemoteConfigValue? {
        val value = firebaseRemoteConfig.getValue(key)
        return if (value.source == 0) null else value
    }

    /**
     * The message falls back to "Unknown error" when the exception or its message is null.
     */
    fun reportFetchError(
        error: ConfigErrorKind,
        e: Exception?,
    ) {
        val message = e?.message ?: "Unknown error"
        val exception = FcNonFatalException(error, message, e)
        errorReporter.onError(exception, false)
    }

}
