package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/** Marks [elapsed] once the owner has been resumed for the given delay after startup. */
class SplashDelay {
    val elapsed = MutableStateFlow(false)

    suspend fun showAfterDelay(owner: LifecycleOwner, delay: Duration) {
        delay(delay)
        owner.lifecycle.currentStateFlow.first { it.isAtLeast(Lifecycle.State.RESUMED) }
        elapsed.value = true
    }
}
