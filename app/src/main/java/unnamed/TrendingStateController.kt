package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the main (trending) content is active, i.e. not covered by a full-screen flow. */
class TrendingStateController {
    val active = MutableStateFlow(true)
}

class TrendingStateCoordinator(private val controller: TrendingStateController) {
    @Composable
    fun isActive(): Boolean = controller.active.collectAsState().value
}
