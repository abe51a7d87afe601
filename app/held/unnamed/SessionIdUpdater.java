/*
 * Tab callback that ignores the index argument and asks the fragment's view model to select the
 * tab whose key comes from the given TeamPageFcTab's data.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SessionIdUpdater implements Function2 {
    public final TeamPageFragment fragment;

    public SessionIdUpdater(TeamPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj).intValue();
        TeamPageFcTab teamPageFcTab = (TeamPageFcTab) obj2;
        TeamPageFragment teamPageFragment = this.fragment;
        int tabIndex = TeamPageFragment.defaultTabIndex;
        teamPageFragment.getViewModel().selectTab(teamPageFcTab.getData().getKey());
        return Unit.INSTANCE;
    }
}
