package unnamed

import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private fun ThrottledNavigationManager.initialise() {
    scope.launch {
        // A newer value cancels this block during the delay, so events are forwarded only after
        // true stays latest for 200 ms.
        throttling.collectLatest { eventBlockingNavigation ->
            if (eventBlockingNavigation) {
                // short pause before the pending navigation events are forwarded
                delay(200)

                pending.forEach { forward(it) }
                pending.clear()

                // cancel the coroutine that collects this flow
                this@launch.cancel()
            }
        }
    }
}
