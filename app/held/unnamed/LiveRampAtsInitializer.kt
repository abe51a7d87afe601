package unnamed

import android.app.Application

import com.liveramp.ats.model.LRAtsConfiguration

import kotlin.time.Duration.Companion.minutes

class LiveRampAtsInitializer(
    private val remoteConfig: LiveRampConfig,
    private val liveRampInitializationSettings: ScreenController,
    private val applicationScopeStatus: RemoteConfig,
    private val applicationScopeProvider: TextInputController,
    private val atsInitializeDispatcher: CoroutineScopeHolder3,
    private val coroutineScopeProvider: Logger2,
    private val atsIsInitializedUseCase: ErrorHandler,
) : AppInitializer4 {

    /**
     * Reported as initialized at once, because the real work runs asynchronously inside
     * initialize.
     */
    override val isInitialized: ExecutionResult = true.wrapValue

    override fun initialize(application: Application) {
        CoroutineSupport.startAsyncWithDefaults(atsInitializeDispatcher) {
            val settings =
                if (!applicationScopeStatus.graduatedFeatureRollout) {
                    EmptyTaskFlow
                } else {
                    liveRampInitializationSettings.refresh()
                    val liveRampConfigId =
                        application.getString(
                            com.nornera.mobile.android.feature.ads.dependency.R.string.liveramp_config_id
                        )
                    val configuration =
                        LRAtsConfiguration(
                            liveRampConfigId,
                            false,
                            false,
                        )
                    // Repeated identical identifiers are dropped so they don't start
                    // initialization again. The stream is bounded by a 30-minute timeout.
                    val identifierFlow =
                        applicationScopeProvider
                            .encodedBase64
                            .let(::AtsTriggerFlow)
                            .let(TaskFactory::distinctValues)
                            .timeoutWithoutNull(30.minutes)
                    // makeInitializing runs once for each distinct identifier that gets through.
                    val initializationFlow =
                        TaskFactory.onEachValue(
                            { atsIsInitializedUseCase.makeInitializing(configuration) },
                            identifierFlow,
                        )
                    AtsInitializationFlow(initializationFlow)
                }
            // Nothing in either branch runs until this collection starts.
            TaskFactory.collectAll(settings)
        }
    }
}
