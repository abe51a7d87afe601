/*
 * Holds the arguments of an AppIcon call and replays them as a Function2. invoke casts the first
 * argument to Composer, unboxes the second and discards it, and calls AppIconKt.AppIcon with the
 * stored modifier and style. The flags it passes are the stored changed flags ORed with 0x1
 * through updateChangedFlags, then the stored default flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker4 implements Function2 {
    public final androidx.compose.ui.e modifier;
    public final PageStyle style;
    public final int changed;
    public final int defaultFlags;

    public ComposableInvoker4(androidx.compose.ui.e modifier, PageStyle style, int st, int st2) {
        this.modifier = modifier;
        this.style = style;
        this.changed = st;
        this.defaultFlags = st2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        androidx.compose.ui.e modifier = this.modifier;
        PageStyle style = this.style;
        int changed = this.changed;
        int defaultFlags = this.defaultFlags;
        AppIconKt.AppIcon(modifier, style, composer, ComposeUtils.updateChangedFlags(changed | 0x1), defaultFlags);
        return Unit.INSTANCE;
    }
}
