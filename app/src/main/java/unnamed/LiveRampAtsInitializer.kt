/*
 * Starts LiveRamp ATS setup in a coroutine when remote config enables it. Identifiers from the
 * text input controller's value flow are deduplicated and stopped after 30 minutes with no new
 * value. They are then folded through scan so each step receives the previous LRIdentifierData.
 * When the feature is disabled, an empty flow is collected and the coroutine ends at once.
 */
package unnamed

import android.app.Application

import com.liveramp.ats.LRAtsManager
import com.liveramp.ats.model.LRAtsConfiguration
import com.liveramp.ats.model.LRIdentifierData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

import kotlin.time.Duration.Companion.minutes

class LiveRampAtsInitializer(
    private val applicationScopeStatus: RemoteConfig,
    private val applicationScopeProvider: TextInputController,
    private val atsInitializeDispatcher: CoroutineScope,
    val settings: LRAtsManager = LRAtsManager,
) : AppInitializer4 {

    /**
     * Reports true from construction on, whether or not initialize has run.
     */
    private val isInitialized: StateFlow<Boolean> = MutableStateFlow(true)

    override fun isInitialized(): StateFlow<Boolean> = isInitialized

    @OptIn(FlowPreview::class)
    override fun initialize(application: Application) {
        atsInitializeDispatcher.launch {
            // This local settings shadows the constructor's LRAtsManager property for the rest of
            // the coroutine.
            val settings =
                if (!applicationScopeStatus.isLiveRampEnabled) {
                    emptyFlow()
                } else {
                    // The configuration ID is read from a string resource on each initialize call.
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
                    // A timeout ends the flow quietly after 30 minutes without a new identifier;
                    // any other error is rethrown.
                    val identifierFlow =
                        LiveRampIdentifierFlow(applicationScopeProvider.valueFlow)
                            .distinctUntilChanged()
                            .timeout(30.minutes)
                            .catch { if (it !is TimeoutCancellationException) throw it }
                    // The continuation runs once for each distinct identifier that gets through.
                    val initializationFlow =
                        identifierFlow.scan(null as LRIdentifierData?) { identifierData, email ->
                            IdentifierFlowContinuation(this@LiveRampAtsInitializer, configuration)(identifierData, email)
                        }
                    // This flow stays cold, so nothing upstream runs until settings.collect()
                    // below subscribes.
                    flow { initializationFlow.collect(InitFlowCollector<Unit>(this)) }
                }
            // Suspends until the chain completes: at once when disabled, otherwise when the
            // identifier source ends or times out.
            settings.collect()
        }
    }
}
