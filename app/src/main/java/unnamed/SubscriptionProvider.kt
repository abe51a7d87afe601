package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether the user's session is monetized (BettingComposeFragment tracks its screen only when it is not). */
class SubscriptionProvider(monetized: Boolean = false) {
    private val monetized = MutableStateFlow(monetized)

    fun monetizedFlow(): StateFlow<Boolean> = monetized
}
