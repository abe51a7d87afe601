package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

/**
 * Tracks the app start: the startup work run by the activity, the navigation graph being set, and
 * whether the activity is in the foreground. The splash stays while startup has not completed.
 */
class StartupController {
    private val startupCompleted = MutableStateFlow(false)
    private val navigationReady = MutableStateFlow(false)
    private val foreground = MutableStateFlow(false)
    val resumeCount = MutableStateFlow(0)

    /** Follows the owner's lifecycle: foreground while at least started. Returns when it is destroyed. */
    suspend fun observeLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.currentStateFlow.first { state ->
            foreground.value = state.isAtLeast(Lifecycle.State.STARTED)
            state == Lifecycle.State.DESTROYED
        }
    }

    suspend fun runStartup(owner: LifecycleOwner) {
        // Startup completes once the activity has been created.
        owner.lifecycle.currentStateFlow.first { it.isAtLeast(Lifecycle.State.CREATED) }
        startupCompleted.value = true
    }

    fun shouldSplashBeShown(): Boolean = !startupCompleted.value

    fun onNavigationReady() {
        navigationReady.value = true
    }

    suspend fun awaitStartupCompleted() {
        startupCompleted.first { it }
    }

    /** Ready once startup has completed and the navigation graph is set. */
    suspend fun awaitReady() {
        combine(startupCompleted, navigationReady) { started, nav -> started && nav }.first { it }
    }

    suspend fun trackAppResume() {
        awaitStartupCompleted()
        resumeCount.value += 1
    }

    fun isForeground(): Boolean = foreground.value
}
