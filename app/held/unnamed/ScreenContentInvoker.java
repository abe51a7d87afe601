/*
 * Re-invokes TopPlayersSection.TopPlayersStatLabel with a decorator and stat captured when it was
 * built. The Composer argument is passed on, and the Integer argument is read but ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentInvoker implements Function2 {
    public final ModifierDecorator decorator;
    public final TopPlayerStat stat;
    public final int changed;

    public ScreenContentInvoker(ModifierDecorator modifierDecorator, TopPlayerStat stat, int changed) {
        this.decorator = modifierDecorator;
        this.stat = stat;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before the flags are updated: for example, a changed value of 0
        // becomes 1, and 4 becomes 5.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        TopPlayersSection.TopPlayersStatLabel(this.decorator, this.stat, composer, flags);
        return Unit.INSTANCE;
    }
}
