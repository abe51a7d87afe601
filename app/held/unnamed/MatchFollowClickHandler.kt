package unnamed

import kotlin.jvm.functions.Function2

/**
 * Handler for the follow toggle on a match card. When follow is true it passes the card's
 * uuid to [MatchListDataSource.setMatchUuid]; when false it passes the card to
 * [MatchListDataSource.setLayoutMode].
 */
internal class MatchFollowClickHandler(receiver: Any?) : Function2<MatchCard, Boolean, Unit>, FunctionReferenceImpl(
    2,
    receiver,
    MatchListState::class.java,
    "onFollowClick",
    "onFollowClick(Lcom/nornera/mobile/kmm/core/domain/match/MatchCard;Z)V",
    0
) {
    /**
     * p2 is the new follow state. Exactly one data-source call runs per invocation.
     */
    override fun invoke(p1: MatchCard, p2: Boolean) {
        // The receiver must be a MatchListState, or this cast throws.
        val dataSource = (this.receiver as MatchListState).dataSource
        if (p2) {
            dataSource.setMatchUuid(p1.uuid)
            return
        }
        dataSource.setLayoutMode(p1)
    }
}
