/*
 * Drives the SDK singleton. init builds the dependency graph once, registers for process lifecycle
 * events, and either reruns setup for the stored spot id or launches an asynchronous switch to the
 * new one. Lifecycle callbacks then launch start and stop tasks on the SDK's coroutine scope, and
 * onStop also accumulates reading time. The SSO entry points go through runIfInitialized, which
 * reports an error through the callback instead of throwing when init has not run. The companion
 * creates one instance lazily through SdkInstanceInitializer.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import landaZo.common.model.CompleteSSOResponse
import landaZo.common.model.StartSSOResponse
import landaZo.core.android.preferences.SharedPreferencesManager
import landaZo.core.data.remote.model.responses.LandaZoResponse
import java.util.UUID
import unnamed.CompactNumberFormatter.PostIdCodec
import dagger.internal.Preconditions

abstract class LandaZoSdk2 : DefaultLifecycleObserver {

    /**
     * lateinit: any read before initDependencies assigns it throws
     * UninitializedPropertyAccessException, which runIfInitialized guards against.
     */
    lateinit var coroutineScope: LandaZoCoroutineScope
    var appComponent: CoreComponentImpl? = null
    var postId: String? = null
    lateinit var sharedPreferencesProvider: UserSession
    lateinit var readingEventHelper: UsageTimeTracker
    var eventTracker: LifecycleCallbacks? = null
    var configStore: ConfigStore? = null
    var reporter: LandaZoEventListener? = null
    /** The host's callback for the comment screens' events in independent mode (ConversationOptions.viewableMode). */
    var actionCallback: ((ActionCallbackEvent, ViewType) -> Unit)? = null
    val logLevel = LogLevel.DEFAULT

    /**
     * Must run before onStop, regeneratePageViewId or loadStoredValue, which read lateinit fields
     * that only initDependencies assigns.
     */
    fun init(context: Context, spotId: String, callback: ResponseCallbackHandler?) {
        // Only the application context is passed on; the caller's context itself is never handed
        // to the dependencies.
        val appContext = context.applicationContext
        initDependencies(appContext)
        // The process lifecycle reports app-wide foreground and background changes, and these
        // drive onStart and onStop below.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        val scope = coroutineScope
        val initCallback = InitResultCallback(spotId, callback, this)
        val storedSpotId = scope.preferences.getSpotId()
        // When the spot id is unchanged, initSpot runs directly with the stored id and true.
        if (spotId == storedSpotId) {
            scope.initSpot(spotId, initCallback, true)
        } else {
            // Switching to another spot id runs asynchronously
            val storedSpotIdSet = StringChecks.isSet(storedSpotId)
            LandaZoCoroutineScope.launch(
                scope,
                SpotIdChangeTask(scope, storedSpotIdSet, spotId, initCallback, null)
            )
        }
    }

    final override fun onStart(owner: LifecycleOwner) {
        SdkLogger.debug("LifecycleObserver: ${LandaZoSdk2::class.java.name}:onStart")
        val coroutineScope = coroutineScope
        // A start task is launched only when the scope's shouldResumeOnStart flag is set.
        if (coroutineScope.shouldResumeOnStart) {
            LandaZoCoroutineScope.launch(coroutineScope, AppStartedTask(coroutineScope, null))
        }
    }

    final override fun onStop(owner: LifecycleOwner) {
        SdkLogger.debug("LifecycleObserver: ${LandaZoSdk2::class.java.name}:onStop")
        // Reading time is accumulated first, and only then is prefs.expiry reset to 0L.
        readingEventHelper.accumulateTime()
        readingEventHelper.prefs.expiry = 0L
        val coroutineScope = coroutineScope
        LandaZoCoroutineScope.launch(coroutineScope, AppStoppedTask(coroutineScope, null))
        LandaZoCoroutineScope.launch(coroutineScope, AppStoppedCleanupTask(coroutineScope, null))
    }

    /**
     * Builds the graph only while appComponent is null, so repeated calls reuse the first graph.
     * It assigns appComponent, sharedPreferencesProvider, coroutineScope and readingEventHelper,
     * the last three being lateinit fields read elsewhere.
     */
    fun initDependencies(context: Context) {
        if (appComponent == null) {
            val coreModule = ContextDelegate(context)

            val appContextModule = AppContextHolder(context)

            val createPostModule = PackingUtils

            val shortSummariesModule = ProviderModule()

            val appCoroutineScopeModule = PlaceholderState()

            val spotIdModule = StateFactory3()

            val lightBarsIconsEnablerModule = LightBarsIconsEnablerModule()

            val compW = ComposeRunner()

            val tf = CoreComponentImpl(
                coreModule,
                lightBarsIconsEnablerModule,
                compW,
                appContextModule,
                appCoroutineScopeModule,
                createPostModule,
                shortSummariesModule,
                spotIdModule
            ).also {
                appComponent = it
            }

            sharedPreferencesProvider = SharedPreferencesProviderFactory.create(coreModule)

            // Create CoroutineScope
            val configRepository = tf.configRepository()
            val conversationRepositoryHolder = ConversationRepositoryHolder(tf.conversationRepository.get())
            // Reading SdkHolder.instance creates the singleton through SdkInstanceInitializer if
            // it does not exist yet.
            val sdk = SdkHolder.instance
            Preconditions.checkNotNull(sdk)
            val manager1 = SharedPreferencesManager.getInstance(context)
            val authorizationRepository = tf.authorizationRepository
            val userRepository = tf.userRepository
            // GetUserUseCase is built on the same userRepository as the SSO use case.
            val startSsoUseCase = StartSSOUseCase(authorizationRepository, userRepository, manager1, GetUserUseCase(userRepository))
            val completeSsoUseCase = CompleteSsoUseCase(authorizationRepository, userRepository)
            coroutineScope = LandaZoCoroutineScope(
                startSsoUseCase,
                completeSsoUseCase,
                configRepository,
                conversationRepositoryHolder,
                manager1,
            )
            // A UsageTimeTracker instance of its own; onStop uses this one.
            readingEventHelper = UsageTimeTracker(SharedPreferencesProviderFactory.create(coreModule))
        }
    }

    /**
     * Each call stores a fresh random UUID as the page view id, replacing the previous one.
     */
    fun regeneratePageViewId() {
        val newValue = UUID.randomUUID().toString()
            .replace("\n", "")
        sharedPreferencesProvider.setPageViewId(newValue)
        SdkLogger.info("new pageViewId was generated: $newValue")
    }

    /**
     * Removes every occurrence of spot id plus "_" from key, not only a leading one, then decodes
     * the remainder and caches it in postId. For example, spot id sp1 and key sp1_abc leave abc to
     * decode.
     */
    fun loadStoredValue(key: String): String? {
        val decoded = PostIdCodec.decode(
            key.replace(
                sharedPreferencesProvider.getSpotId() +
                    "_",
                ""
            )
        )
        postId = decoded
        return decoded
    }

    /**
     * A host's SSO, first step: the spot's gateway answers code A (the host's server turns it into code B for
     * completeSSO); the response comes on the main thread.
     */
    fun startSSO(callback: (LandaZoResponse<StartSSOResponse>) -> Unit) {
        // The error lambda casts to LandaZoResponse.Error, which holds because runIfInitialized
        // only ever passes an Error.
        runIfInitialized({
            // Passes the stored spot id and an empty string to the top-level startSSO.
            LandaZoCoroutineScope.launch(coroutineScope) { unnamed.startSSO(coroutineScope, coroutineScope.preferences.getSpotId(), "", callback) }
        }) { callback(LandaZoResponse.Error((it as LandaZoResponse.Error).error)) }
    }

    /** A host's SSO, last step: the host's code B signs the reader in (LOGGEDIN, the reader stored). */
    fun completeSSO(codeB: String, callback: (LandaZoResponse<CompleteSSOResponse>) -> Unit) {
        runIfInitialized({
            // Code B from the host is forwarded unchanged to completeSso, which later calls back
            // with the result.
            LandaZoCoroutineScope.launch(coroutineScope) { coroutineScope.completeSso(codeB, callback) }
        }) { callback(LandaZoResponse.Error((it as LandaZoResponse.Error).error)) }
    }

    /**
     * Uses isInitialized instead of reading coroutineScope, because a read before init would
     * throw.
     */
    fun runIfInitialized(
        method: () -> Unit,
        callback: (LandaZoResponse<Any?>) -> Unit
    ) {
        if (!this::coroutineScope.isInitialized) {
            val errorMessage = "Please ensure that you call the LandaZo.init() method " +
                "before calling another SDK methods"
            SdkLogger.error(errorMessage)
            // The failure goes only to the callback, and method is not run.
            callback(LandaZoResponse.Error(Error(errorMessage)))
        } else {
            method()
        }
    }

    // Work with singleton Instance
    companion object SdkHolder {
        /**
         * Kotlin's default lazy is synchronized, so the instance is created once even if several
         * threads read it first.
         */
        val lazyInstance = lazy(SdkInstanceInitializer)

        val instance: LandaZoSdk2
            get() = lazyInstance.value

        // The property getter already takes the JVM name getInstance.
        @JvmName("getSdkInstance")
        fun getInstance(): LandaZoSdk2 = instance
    }
}
