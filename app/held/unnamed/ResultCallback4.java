/*
 * One callback class that serves two roles, chosen by kind. Kind 0 saves match data and then
 * tracks the match; any other kind updates a filter on a view model. The fields first and second
 * carry the objects that each role needs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultCallback4 implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResultCallback4(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                MatchUpdater updater = (MatchUpdater) this.first;
                Operation operation = (Operation) this.second;
                String matchId = (String) obj;
                // Assumes the operation is an Operation.Update; any other Operation fails this
                // cast with ClassCastException.
                ArticleItem data = ((Operation.Update) operation).data;
                updater.matchRepository.save(matchId, data);
                // Tracking runs only after save returns, so an exception from save skips the
                // analytics call.
                updater.analytics.track(matchId);
                break;
            default:
                MatchListViewModel viewModel = (MatchListViewModel) this.first;
                Filter filter = (Filter) this.second;
                boolean z = ((Boolean) obj).booleanValue();
                FilterEntry entry = FilterLookup.find(viewModel.getState(), filter);
                // When the current state has no entry for the filter, nothing changes. Otherwise
                // setFilter receives the entry's existing value together with the new boolean.
                if (entry != null) {
                    viewModel.setFilter(filter, entry.value, Boolean.valueOf(z));
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
