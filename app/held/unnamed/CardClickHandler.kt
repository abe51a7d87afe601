/*
 * Binds MatchListState's onCardClick as a one-argument function: invoking it renders the given
 * card through that state's scopeProvider, with the flag set to false.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
class CardClickHandler(matchListState: MatchListState) :
    FunctionReferenceImpl(
        1,
        matchListState,
        MatchListState::class.java,
        "onCardClick",
        "onCardClick(Lcom/nornera/mobile/kmm/core/domain/match/MatchCard;)V",
        0
    ), Function1<MatchCard, Unit> {

    override public operator fun invoke(matchCard: MatchCard) {
        RenderHelper.renderWithDefaults((receiver as MatchListState).scopeProvider, matchCard, false)
    }
}
