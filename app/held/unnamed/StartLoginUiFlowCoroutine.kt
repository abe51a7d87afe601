/*
 * Suspending block that closes the activities reported by the owner's cache store until a
 * HostActivity appears. It then stores a LoginState built from two false flags.
 */
package unnamed

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.timeout
import kotlin.time.Duration.Companion.seconds

internal class StartLoginUiFlowCoroutine
    (owner: OpenWebSdkWrapper) :
    suspend (CoroutineScope) -> Unit {

    private val owner: OpenWebSdkWrapper

    @OptIn(FlowPreview::class)
    override suspend fun invoke(scope: CoroutineScope) {
        val activityLifecycleEventActivityFlow = owner.cacheStore.activities
        // Finish each emitted activity until a HostActivity appears, giving up after one second
        activityLifecycleEventActivityFlow
            .takeWhile { sdkActivity -> sdkActivity !is HostActivity }
            .timeout(1.seconds)
            .collect(Activity::finish)
        // Reached only when collection ends normally. If the timeout fires, timeout() throws
        // TimeoutCancellationException and this update is skipped.
        owner.storage.update(LoginState.of(false, false), true)
    }

    init {
        this.owner = owner
    }
}
