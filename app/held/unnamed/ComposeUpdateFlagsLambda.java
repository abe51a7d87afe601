/*
 * Recompose callback that calls ShimmerPlaceholders.Spacer8 again with the captured change flags,
 * after setting bit 1 and passing them through ComposeUtils.updateChangedFlags. It unboxes the
 * Integer argument but does not use it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeUpdateFlagsLambda implements Function2 {
    public final int $$changed;

    public ComposeUpdateFlagsLambda(int i) {
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ShimmerPlaceholders.Spacer8(composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
