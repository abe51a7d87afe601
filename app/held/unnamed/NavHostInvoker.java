/*
 * Restart lambda that keeps the stored navController, a nav-graph composable and a changed mask.
 * Each time it is called with a Composer, it calls ComposeNavUi.showEntry again with them.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavHostInvoker implements Function2 {
    public final ComposableLambda $navGraph;
    public final int $$changed;
    public final androidx.navigation.d $navController;

    public NavHostInvoker(androidx.navigation.d navController, ComposableLambda navGraph, int changed) {
        this.$navController = navController;
        this.$navGraph = navGraph;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The changed mask gets its low bit set before updateChangedFlags, so 4 becomes 5.
        ComposeNavUi.showEntry(this.$navController, this.$navGraph, (Composer) obj, ChangedFlagsUtil.updateChangedFlags($$changed | 1));
        return Unit.INSTANCE;
    }
}
