/*
 * Forwards a BettingOrAdItem.Match to a MatchSelectionListener, calling onSelected for selected
 * items and onDeselected otherwise, each time with the item's matchCard.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionEventHandler implements Function1 {
    public final MatchSelectionListener listener;

    public SelectionEventHandler(MatchSelectionListener matchSelectionListener) {
        this.listener = matchSelectionListener;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any argument that is not a BettingOrAdItem.Match throws ClassCastException here.
        BettingOrAdItem.Match it = (BettingOrAdItem.Match) obj;
        boolean selected = it.selected;
        MatchSelectionListener matchSelectionListener = this.listener;
        MatchCard matchCard = it.matchCard;
        // The selected flag is read once into a local, so both branches decide on the same value.
        if (selected) {
            matchSelectionListener.onSelected(matchCard);
        } else {
            if (selected) {
                throw new NoWhenBranchMatchedException();
            }
            matchSelectionListener.onDeselected(matchCard);
        }
        return Unit.INSTANCE;
    }
}
