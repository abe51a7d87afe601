/*
 * Function handed to the composer to re-run the report reason row. Each invoke calls
 * ReportReasonComponents.reasonRow with the captured state, enabled flag and click handler, plus
 * the composer it is given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda22 implements Function2 {
    public final ReportReason $state;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final int $$changed;

    public ComposableLambda22(final ReportReason $state, final boolean $enabled, final Function0 $onClick, final int $$changed) {
        this.$state = $state;
        this.$enabled = $enabled;
        this.$onClick = $onClick;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(final Object p0, final Object o) {
        final Composer composer = (Composer)p0;
        ((Integer)o).intValue();
        // The captured changed mask gets its lowest bit set before ChangedFlagsUtil adjusts it, so
        // a captured 6 becomes 7.
        ReportReasonComponents.reasonRow(this.$state, this.$enabled, this.$onClick, composer, ChangedFlagsUtil.updateChangedFlags(this.$$changed | 0x1));
        return Unit.INSTANCE;
    }
}
