/*
 * Function object bound to a MatchListViewModel; invoking it with a card calls
 * RenderHelper.renderWithDefaults with the view model's navigator, the card and false.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

class MatchClickAdapter(
    receiver: MatchListViewModel,
) : FunctionReferenceImpl(
    arity = 1,
    receiver = receiver,
    owner = MatchListViewModel::class.java,
    name = "onMatchClick",
    signature = "onMatchClick(Lcom/nornera/mobile/kmm/core/domain/match/MatchCard;)V",
    flags = 0,
), Function1<MatchCard?, Unit> {
    override fun invoke(p1: MatchCard?) {
        val card = p1
        val receiver = receiver as MatchListViewModel
        // A null card does nothing.
        if (card != null) {
            RenderHelper.renderWithDefaults(receiver.navigator, card, false)
        }
    }
}
