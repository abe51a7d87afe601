/*
 * Captures eleven values so that one ComposableContent.Content call can be replayed as a
 * Function2. invoke passes the nine leading fields in their stored order, then the composer cast
 * from the first argument. Last come the captured changed flags with bit 0x1 forced on and run
 * through updateChangedFlags, and the extra value. The changed value that the caller passes in
 * plays no part in the call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaInvoker implements Function2 {
    public final int flags;
    public final androidx.compose.ui.e modifier;
    public final long primary;
    public final long secondary;
    public final float weight;
    public final boolean enabled;
    public final TriFunction lambda;
    public final Function2 leading;
    public final Function2 trailing;
    public final int changed;
    public final int extra;

    public ComposableLambdaInvoker(int requested, androidx.compose.ui.e modifier, long primary, long secondary, float weight, boolean enabled, TriFunction lambda, Function2 leading, Function2 trailing, int st, int st2) {
        this.flags = requested;
        this.modifier = modifier;
        this.primary = primary;
        this.secondary = secondary;
        this.weight = weight;
        this.enabled = enabled;
        this.lambda = lambda;
        this.leading = leading;
        this.trailing = trailing;
        this.changed = st;
        this.extra = st2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int flags = this.flags;
        androidx.compose.ui.e modifier = this.modifier;
        long primary = this.primary;
        long secondary = this.secondary;
        float weight = this.weight;
        boolean enabled = this.enabled;
        TriFunction lambda = this.lambda;
        Function2 leading = this.leading;
        Function2 trailing = this.trailing;
        int extra = this.extra;
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The OR only sets the lowest bit before updateChangedFlags adjusts the value. For
        // example, a stored changed of 0x6 reaches updateChangedFlags as 0x7, and a stored 0x7
        // stays 0x7.
        ComposableContent.Content(flags, modifier, primary, secondary, weight, enabled, lambda, leading, trailing, composer, ComposeUtils.updateChangedFlags(changed | 0x1), extra);
        return Unit.INSTANCE;
    }
}
