/*
 * Cleanup for the video player's DisposableEffect. On dispose it stops the resume observer, stores
 * the view model's state holder state under a fixed key, forces portrait orientation and shows the
 * system bars for the given insets type mask.
 */
package unnamed

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class OrientationLockDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
    private val fragment: VideoPlayerFragment,
    private val activity: Activity,
    private val windowInsets: WindowInsetsHelper,
    private val requestId: Int,
) : DisposableEffectResult {
    override fun dispose() {
        // The observer is removed first; otherwise a later ON_RESUME could switch the activity
        // back to sensor orientation after portrait is set.
        lifecycle.removeObserver(observer)
        val viewModel = fragment.viewModel
        viewModel.savedState.save(viewModel.stateHolder.state, "state_holder_key")
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        windowInsets.controller.show(requestId)
    }
}
