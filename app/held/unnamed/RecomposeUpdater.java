/*
 * Replays StatusContentKt.showStatusDetails for a stored MissingEntry as a function of a Composer
 * and an integer; the integer's value is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeUpdater implements Function2 {
    public final MatchTeamLineup.MissingEntry wrapper;
    public final int flags;

    public RecomposeUpdater(MatchTeamLineup.MissingEntry wrapper, int flags) {
        this.wrapper = wrapper;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        // The stored flags with the lowest bit set, passed through
        // ComposeUtils.updateChangedFlags.
        int changed = ComposeUtils.updateChangedFlags(flags | 1);
        StatusContentKt.showStatusDetails(this.wrapper, composer, changed);
        return Unit.INSTANCE;
    }
}
