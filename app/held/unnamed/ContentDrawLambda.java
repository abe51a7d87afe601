/*
 * Calls NonBlankTextKt.showText again with the captured text and modifier each time it is invoked
 * with a composer.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentDrawLambda implements Function2 {
    public final String $text;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    public ContentDrawLambda(final String $text, final Modifier $modifier, final int $$changed, final int $$default) {
        this.$text = $text;
        this.$modifier = $modifier;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(final Object p0, final Object o) {
        final Composer composer = (Composer)p0;
        ((Integer)o).intValue();
        // Bit 0 is added to the captured changed mask before it goes through ChangedFlagsUtil. The
        // default mask is forwarded exactly as captured.
        NonBlankTextKt.showText(this.$text, this.$modifier, composer, ChangedFlagsUtil.updateChangedFlags(this.$$changed | 0x1), this.$$default);
        return Unit.INSTANCE;
    }
}
