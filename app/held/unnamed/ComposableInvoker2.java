/*
 * Recomposition callback that redraws the check icon, passing its stored change flags with the low
 * bit set through updateChangedFlags; the Integer argument is only unboxed, so null throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposableInvoker2 implements Function2<Composer, Integer, Unit> {
    public final int flags;

    public ComposableInvoker2(int flags) {
        this.flags = flags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        ReportReasonComponents.drawCheckIcon(composer, ComposeUtils.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
