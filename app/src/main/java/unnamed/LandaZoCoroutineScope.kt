package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import landaZo.core.android.preferences.SharedPreferencesManager
import landaZo.core.data.remote.model.responses.LandaZoResponse
import kotlin.coroutines.CoroutineContext

/**
 * The SDK's coroutine scope (main thread, one failing task does not cancel the others) and its spot
 * state: the spot id the SDK runs for is kept in the SDK's preferences, its config comes from the
 * config repository. It takes the SDK's use cases that are in the build.
 */
class LandaZoCoroutineScope internal constructor(
    val startSsoUseCase: StartSSOUseCase,
    val completeSsoUseCase: CompleteSsoUseCase,
    internal val configRepository: ConfigRepository,
    val conversationRepositoryHolder: ConversationRepositoryHolder,
    val preferences: SharedPreferencesManager,
) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    /** Where the SSO calls hand their results to the host (StartSsoContinuation, CompleteSsoCoroutine). */
    val dispatchers = CoroutineDispatchers()

    /** Whether the spot's config enables the SDK (mobile-sdk's enabled), once the spot's init has it; the SSO calls wait for it. */
    var sdkEnabled: CompletableDeferred<Boolean>? = CompletableDeferred()

    private fun setSdkEnabled(enabled: Boolean) {
        if (sdkEnabled?.complete(enabled) != true) sdkEnabled = CompletableDeferred(enabled)
    }

    /** Set while the app is in the background after a started spot, so its return re-initialises it. */
    var shouldResumeOnStart: Boolean = false

    /**
     * Makes spotId the SDK's spot and loads the spot's configuration through the config use case (for
     * the same spot a fresh stored one, else the comments gateway's, then the steps that follow it: the
     * reader's login status ...) into the SDK graph (its screens read it there); the init callback gets
     * success, or the failure.
     */
    fun initSpot(spotId: String, callback: ((LandaZoResponse<Unit>) -> Unit)?, sameSpot: Boolean) {
        if (!sameSpot) preferences.setSpotId(spotId)
        launch {
            // Another spot's stored config does not count: a switch fetches the new spot's.
            val getConfigUseCase = CoreComponentHolder.getComponent().getConfigUseCase
            val spotPostIds = GetConfigUseCase.SpotPostIds(spotId, preferences.userId)
            val config = if (sameSpot) {
                getConfigUseCase.getConfig(spotPostIds)
            } else {
                getConfigUseCase.initializeConfig(spotPostIds)
            }
            val response: LandaZoResponse<Unit> = when (config) {
                is LandaZoResponse.Success -> {
                    CoreComponentHolder.getComponent().config = config.data
                    setSdkEnabled(config.data.mobileSdk?.isEnabled == true)
                    SdkLogger.debug("spot initialised: $spotId")
                    LandaZoResponse.Success(Unit)
                }
                is LandaZoResponse.Error -> {
                    SdkLogger.error("spot config failed: ${config.error}")
                    LandaZoResponse.Error(config.error)
                }
            }
            callback?.invoke(response)
        }
    }

    companion object {
        fun launch(scope: LandaZoCoroutineScope, task: suspend CoroutineScope.() -> Unit): Job =
            scope.launch(block = task)
    }
}

/** Hands an init result to the app's callback (none: nothing to tell). */
class InitResultCallback(
    val spotId: String,
    val callback: ResponseCallbackHandler?,
    val sdk: LandaZoSdk2,
) : (LandaZoResponse<Unit>) -> Unit {
    override fun invoke(response: LandaZoResponse<Unit>) {
        callback?.invoke(response)
    }
}

/** A switch to another spot: the previous spot's session is dropped before the new spot starts. */
class SpotIdChangeTask(
    val scope: LandaZoCoroutineScope,
    val hadSpot: Boolean,
    val spotId: String,
    val callback: InitResultCallback,
    val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (hadSpot) SdkLogger.info("spot changed to $spotId")
        scope.initSpot(spotId, callback, false)
    }
}

/** The app came back: the stored spot starts again. */
class AppStartedTask(val scope: LandaZoCoroutineScope, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        scope.shouldResumeOnStart = false
        scope.initSpot(scope.preferences.getSpotId(), null, true)
    }
}

/** The app went to the background: the started spot resumes on its return. */
class AppStoppedTask(val scope: LandaZoCoroutineScope, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        scope.shouldResumeOnStart = StringChecks.isSet(scope.preferences.getSpotId())
    }
}

/** The app went to the background: log that the foreground session ended. */
class AppStoppedCleanupTask(val scope: LandaZoCoroutineScope, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        SdkLogger.debug("session ended for spot ${scope.preferences.getSpotId()}")
    }
}

object StringChecks {
    fun isSet(value: String?): Boolean = !value.isNullOrBlank()
}

/** The open of an SDK screen: the block ResponseFetcher runs, with what it hands the result to. */
class ResponseResultHandler(val fallback: () -> Any?, val onSuccess: (LandaZoResponse<Any>) -> Unit)

/** Runs the open in the SDK scope and hands its result (or its failure) to the handler. */
class ResponseRequestBlock(
    val continuation: Any?,
    val result: ResponseResultHandler,
    val scope: LandaZoCoroutineScope,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val response: LandaZoResponse<Any> = try {
            LandaZoResponse.Success(result.fallback() ?: Unit)
        } catch (e: Exception) {
            LandaZoResponse.Error(e)
        }
        result.onSuccess(response)
    }
}
