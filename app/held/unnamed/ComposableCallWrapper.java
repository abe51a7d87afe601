/*
 * Holds the arguments of one ClickableLabel call so it can be replayed as a two-argument function
 * taking a composer and a changed mask; each call passes the stored label, click content,
 * modifier, long value and default bits through unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableCallWrapper implements Function2 {
    /**
     * Filled from the constructor's backgroundColor parameter and passed as ClickableLabel's
     * fourth argument.
     */
    public final long value;
    public final int defaultBits;
    public final String label;
    public final Function0 content;
    public final androidx.compose.ui.e modifier;
    public final int changedBits;

    public ComposableCallWrapper(String label, Function0 function0, androidx.compose.ui.e modifier, long backgroundColor, int changed, int defaults) {
        this.label = label;
        this.content = function0;
        this.modifier = modifier;
        this.value = backgroundColor;
        this.changedBits = changed;
        this.defaultBits = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        String label = this.label;
        Function0 content = this.content;
        androidx.compose.ui.e modifier = this.modifier;
        long value = this.value;
        int defaultBits = this.defaultBits;

        // Bit 0 is forced on in the stored changed bits before they are normalized, while the
        // default bits go through as stored.
        int changed = ComposeUtils.updateChangedFlags(this.changedBits | 1);
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ClickableTextKt2.ClickableLabel(label, content, modifier, value, (Composer) composer, changed, defaultBits);
        return Unit.INSTANCE;
    }
}
