package unnamed

import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class FirebaseRemoteConfigSource(
    private val firebaseRemoteConfig: RemoteConfigClient,
    private val platformGate: PlatformGate,
    private val errorReporter: ErrorHandler,
    private val analytics: Logger2,
) : SettingsStore,
    ConfigInitializer {
    /**
     * Failure comes back as Failed and is reported, not thrown, so callers branch on the result.
     */
    override suspend fun initializeBlocking(): ConfigInitializer.InitResult =
        withContext(ConfigDefaults.defaultSpacing) {
            suspendCancellableCoroutine { continuation ->
                if (platformGate.shouldSkipFetch()) {
                    continuation.resume(ConfigInitializer.InitResult.AlreadyActive)
                    return@suspendCancellableCoroutine
                }

                firebaseRemoteConfig
                    .activate()
                    .onSuccessTask(firebaseRemoteConfig.executor, ActivateContinuation(firebaseRemoteConfig))
                    .addOnCompleteListener(
                        TaskCompletionListener(
                            {
                                // The realtime listener is added only after activation succeeds,
                                // never on failure.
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

    override fun getString(key: String): String? = getRawValue(key)?.stringValue()

    override fun getBoolean(key: String): Boolean? {
        val value = getRawValue(key) ?: return null
        if (value.source == 0) return false
        val trimmed = value.stringValue().trim()
        // Text matching neither pattern throws instead of defaulting to false.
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
        val trimmed = value.stringValue().trim()
        try {
            // Trimmed first, so " 42 " gives 42; "1.5" throws and is rethrown as
            // IllegalArgumentException.
            return trimmed.toLong()
        } catch (e: NumberFormatException) {
            throw IllegalArgumentException(
                String.format("[Value: %s] cannot be converted to a %s.", trimmed, "long"),
                e,
            )
        }
    }

    override fun getAll(): Map<String, String> {
        val handler = firebaseRemoteConfig.valueHandler
        // A set merges both sources so a key present in both appears once; getValue decides which
        // value wins.
        val keys = HashSet<String>()
        keys.addAll(ConfigValueHandler.keysOf(handler.activatedConfigs))
        keys.addAll(ConfigValueHandler.keysOf(handler.defaultConfigs))
        val map = HashMap<String, RemoteConfigValue>()
        for (key in keys) {
            map[key] = handler.getValue(key)
        }
        // Values are flattened to strings, so callers must parse them again.
        return map.map { Pair(it.key, it.value.stringValue()) }.toMap()
    }

    override fun observe(
        handler: ClickHandlerWithSuffix,
        observer: Observer,
    ) {
        firebaseRemoteConfig.fetchHandler
            .fetch(0L)
            .onSuccessTask(DirectExecutor.INSTANCE, FetchContinuation())
            .addOnCompleteListener(FetchResultListener(handler, observer))
        // Activation is started without waiting for the fetch task to complete.
        firebaseRemoteConfig.activate()
    }

    override fun startFetch() {
        // When gated, nothing is fetched, activated or registered.
        if (platformGate.shouldSkipFetch()) return
        firebaseRemoteConfig
            .ensureInitialized()
            .addOnCompleteListener(TaskCompletionListener(FetchSuccessHandler(this), FetchFailureHandler(this, 0)))
        firebaseRemoteConfig.activate()
        addUpdateListener()
    }

    fun addUpdateListener(): RealtimeConfigHandler.Registration {
        val mm = RemoteConfigFetchListener(this)
        val realtimeHandler = firebaseRemoteConfig.realtimeHandler
        // Adding the listener and connecting the stream happen under the handler's lock, so
        // concurrent registrations don't interleave.
        synchronized(realtimeHandler) {
            realtimeHandler.listeners.add(mm)
            if (realtimeHandler.listeners.isNotEmpty()) {
                realtimeHandler.stream.connect(0L)
            }
            return RealtimeConfigHandler.Registration(mm)
        }
    }

    /**
     * Gets the [RemoteConfigValue] for the given key.
     * A value from the static source means the key
     * has no set value and therefore we return null.
     */
    fun getRawValue(key: String): RemoteConfigValue? {
        val value = firebaseRemoteConfig.valueHandler.getValue(key)
        return if (value.source == 0) null else value
    }

    fun reportFetchError(
        error: ConfigErrorKind,
        e: Exception?,
    ) {
        // A missing exception or message is reported as "Unknown error".
        val message = e?.message ?: "Unknown error"
        val exception = FcNonFatalException(error, message, e)
        errorReporter.onError(exception, false)
    }

}
