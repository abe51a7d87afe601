/*
 * Tab-selection callback that unboxes the index, then passes the selected tab's data id to the
 * owner fragment's view model.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SessionEventHandler implements Function2 {
    public final PlayerPageFragment owner;

    public SessionEventHandler(PlayerPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ((Integer) o).intValue();
        PlayerPageFcTab tab = (PlayerPageFcTab) o1;
        this.owner.getViewModel().onTabSelected(tab.getData().getId());
        return Unit.INSTANCE;
    }
}
