/*
 * Recomposition callback for a weighted bar: it keeps the two numbers, the flag and the caller's
 * change and default masks, and on each call re-invokes WeightedBar with them. The change mask
 * gets its low bit set before updateChangedFlags, while the default mask is passed as captured.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class RangeComposableLambda implements Function2<Composer, Integer, Unit> {
    public final Number first;
    public final Number second;
    public final boolean flag;
    public final int changed;
    public final int defaults;

    public RangeComposableLambda(Number first, Number second, boolean flag, int changed, int defaults) {
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        int defaults = this.defaults;
        WeightedBarKt.WeightedBar(this.first, this.second, this.flag, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
