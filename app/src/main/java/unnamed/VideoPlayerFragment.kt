/*
 * Fragment that hosts the Compose video player. It resolves its view model through Koin from its
 * own ViewModelStore. While the content is composed, an effect lets the device rotate on each
 * resume, and on disposal it restores portrait and the system bars. The playback arguments are
 * read from the saved bundle, and AdContent is rendered with the view model's state holder
 * provided as a composition local.
 */
package unnamed

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel

class VideoPlayerFragment : BaseComposeFragment() {
    @OptIn(KoinInternalApi::class)
    val viewModel: VideoPlayerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val ownerProducer: () -> Fragment = { this }
        val viewModelStore = ownerProducer().viewModelStore
        val extras = defaultViewModelCreationExtras
        resolveViewModel(VideoPlayerViewModel::class, viewModelStore, null, extras, null, getKoinScope(), null)
    }

    @Composable
    override fun renderContent(savedInstanceState: Bundle?) {
        // rememberUpdatedState lets the once-only effect below read the current owner rather than
        // the one captured at first composition.
        val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
        val context = LocalContext.current as Activity
        val window = context.window
        val windowInsets = WindowInsetsHelper(context.window.decorView, window)
        // insets type mask handed back to the insets helper on dispose
        val systemBarTypes = remember { 7 }

        // The Unit key runs this effect once on entering composition and disposes it only on
        // leaving.
        DisposableEffect(Unit) {
            val lifecycle = lifecycleOwner.value.lifecycle
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    // On every resume, orientation follows the sensor so the player can rotate.
                    context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }
            }
            lifecycle.addObserver(observer)
            OrientationLockDisposable(lifecycle, observer, this@VideoPlayerFragment, context, windowInsets, systemBarTypes)
        }

        // A null bundle or any missing string ends rendering here, after the orientation effect
        // has already been registered.
        val videoSrc = savedInstanceState?.getString("videoSrc") ?: return
        val posterUrl = savedInstanceState.getString("posterUrl") ?: return
        val uuid = savedInstanceState.getString("articleUuid") ?: return
        // A missing position reads as 0 and a missing flag as false.
        val positionMs = savedInstanceState.getLong("playFromMs")
        val hasAd = savedInstanceState.getBoolean("shouldShowAds")
        val hasVoteOption = savedInstanceState.getBoolean("shouldSendAnalytics")
        CompositionLocalProvider(
            LocalStateHolder provides viewModel.stateHolder,
            LocalSettingsStore provides SettingsStore2()
        ) {
            AdContent(
                PosterSource.FCPlayer(
                    source = videoSrc,
                    poster = ImageWithCopyright(posterUrl, null)
                ),
                ContentId(uuid),
                true,
                true,
                false,
                positionMs,
                hasAd,
                viewModel.wasPayloadHandled.not().also {
                    viewModel.wasPayloadHandled = true
                },
                hasVoteOption.not()
            )
        }
    }

    companion object {
        const val defaultState = 0
    }
}
