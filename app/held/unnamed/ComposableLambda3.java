/*
 * Re-invocation function for the weighted-bar slider. Each call passes the captured min, max and
 * label flag back into WeightedBarKt.Slider, together with the composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda3 implements Function2 {
    public final Number $min;
    public final Number $max;
    public final boolean $showLabels;
    public final int $$changed;
    public final int $$default;

    public ComposableLambda3(final Number $min, final Number $max, final boolean $showLabels, final int $$changed, final int $$default) {
        this.$min = $min;
        this.$max = $max;
        this.$showLabels = $showLabels;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(final Object p0, final Object o) {
        final Composer composer = (Composer)p0;
        ((Integer)o).intValue();
        // The default mask is passed through untouched, while the changed mask has bit 0 set
        // first, so 4 becomes 5.
        WeightedBarKt.Slider(this.$min, this.$max, this.$showLabels, composer, ChangedFlagsUtil.updateChangedFlags(this.$$changed | 0x1), this.$$default);
        return Unit.INSTANCE;
    }
}
