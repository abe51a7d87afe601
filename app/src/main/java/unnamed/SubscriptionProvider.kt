package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The tree's MonetizationStatus as BettingComposeFragment injects it (it tracks its screen only when not monetized):
 * the tree's own, CommonBettingFlag, stays held, so this one holds the state it is given.
 */
class SubscriptionProvider(monetized: Boolean = false) : MonetizationStatus {
    private val monetized = MutableStateFlow(monetized)

    override fun isMonetized(): Boolean = monetized.value

    override fun monetizedFlow(): StateFlow<Boolean> = monetized
}
