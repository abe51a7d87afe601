package unnamed

import kotlin.Unit

class AdvertisementObserver(
    private val fragment: ConversationFragment,
) : (Unit) -> Unit {
    /**
     * A loaded ad redraws the conversation's rows (the ad row among them).
     */
    override fun invoke(p1: Unit) {
        fragment.conversationAdapter.refresh()
    }
}
