/*
 * Holds every argument of a ToggleButton call so the call can be replayed later as a Function2 of
 * composer and changed value. When invoked, it copies the stored fields into locals, casts the
 * first argument to Composer and calls ToggleButtonHost.ToggleButton. The flags it passes are the
 * stored changed flags with bit 0x1 set, run through ComposeUtils.updateChangedFlags, followed by
 * the stored default flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker32 implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final androidx.compose.ui.e modifier;
    public final boolean selected;
    public final Alignment alignment;
    public final Function2 content;
    public final int changed;
    public final int defaultFlags;

    public ComposableInvoker32(boolean enabled, Function0 onClick, androidx.compose.ui.e modifier, boolean selected, Alignment alignment, Function2 content, int st, int st2) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.selected = selected;
        this.alignment = alignment;
        this.content = content;
        this.changed = st;
        this.defaultFlags = st2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        boolean enabled = this.enabled;
        Function0 onClick = this.onClick;
        androidx.compose.ui.e modifier = this.modifier;
        boolean selected = this.selected;
        Alignment alignment = this.alignment;
        Function2 content = this.content;
        int defaultFlags = this.defaultFlags;
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        ToggleButtonHost.ToggleButton(enabled, onClick, modifier, selected, alignment, content, composer, ComposeUtils.updateChangedFlags(changed | 0x1), defaultFlags);
        return Unit.INSTANCE;
    }
}
