/*
 * Hosts content beside an optional ad view. Player state and remote config are looked up with any
 * exception mapped to null. When the ad is allowed, one controller and one visibility holder are
 * remembered, and content is composed only while the holder is not visible. The Android view
 * appears only while AdsState shows ads.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView
import org.koin.compose.koinInject

@Composable
fun HostScreen(
    content: @Composable () -> Unit,
    pager: PagerController<*>,
    modifier: Modifier = Modifier,
) {
    // Any lookup failure means there is no player state, so shouldRenderAd becomes false.
    val playerState = try {
        get<MatchPlayerState>()
    } catch (e: Exception) {
        null
    }
    val shouldRenderAd = playerState != null
            && playerState.isAutoplay()
            && EventTextUtils.getPrimaryText(pager.name) != ""

    if (!shouldRenderAd) return

    // Previews never get a controller, and a missing RemoteConfig counts as deactivated through
    // the ?: true default.
    val controller = if (
        !LocalInspectionMode.current
        && pager.enabled
        && ((try { get<RemoteConfig>() } catch (e: Exception) { null })?.isDeactive ?: true)
    ) {
        val renderer = koinInject<CustomAdNativeRenderer>()
        val nativeAdapter = koinInject<AssetResourceResolver>()
        // Remembered without keys, so later changes to pager are not picked up.
        remember {
            val mergedTargetParams = nativeAdapter.getTargeting(pager.adConfig) + pager.params
            val adController = PagerController(
                config = pager.adConfig,
                name = pager.name,
                params = mergedTargetParams,
                enabled = pager.enabled,
            )
            VisibilityHolder(
                pager = adController,
                renderer = renderer,
            )
        }
    } else {
        null
    }

    Box(modifier = modifier) {
        if (controller == null || !controller.visibleState.value) {
            content()
        }

        val adsState = koinInject<AdsState>()
        if (adsState.showAds.collectAsState().value) {
            if (controller != null) {
                // Read through rememberUpdatedState so the factory and the dispose callback both
                // see the latest value.
                val onRelease: () -> Unit = remember { {} }
                val currentOnRelease = rememberUpdatedState(onRelease)
                AndroidView(
                    factory = {
                        ContextInitializer(controller) {
                            currentOnRelease.value()
                        }.create(it)
                    },
                )
                // Runs the release callback once, when this block leaves composition.
                DisposableEffect(Unit) {
                    DisposeCallback { currentOnRelease.value() }
                }
            }
        }
    }
}
