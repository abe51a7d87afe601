package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import org.koin.compose.koinInject

/**
 * A list's ad row: the view the ad view factory builds for the placement (its ad request goes out as the view is
 * built). The held hosts (SportDataPages, HostScreen, ContextInitializer) make other versions of the factory's call.
 */
@Composable
fun AdSlot(type: AdType2, modifier: Modifier = Modifier) {
    val factory = koinInject<AdViewFactory>()
    val bridge = remember { mutableStateOf<BridgeState?>(null) }
    val key = remember { AdConfig2.Key() }
    AndroidView({ factory.createView(it, PagerController(key, type), {}, bridge) }, modifier.fillMaxWidth())
}

/** The page an ad row is for (PlayerStatsMapper's stats table ads: the player's). */
sealed class AdSlot {
    data class PlayerGroupPageDetailsPlayer(val playerUuid: String) : AdSlot()
}
