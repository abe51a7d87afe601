/*
 * Captures the arguments of a StatusLabelKt.StatusText call and replays that call when invoked
 * with a composer and a flags value, returning Unit. Every field set in the constructor is
 * forwarded as stored, except changed, which has its lowest bit set first.
 */
package unnamed;

import androidx.compose.ui.e;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;

public final class TextComposableLambda implements Function2 {
    public final String text;
    public final e modifier;
    public final long color;
    public final int maxLines;
    /**
     * This is a boxed Integer, so it may be null, and it reaches StatusText exactly as given.
     */
    public final Integer iconRes;
    public final Alignment alignment;
    public final TextStyle flow;
    public final long backgroundColor;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public TextComposableLambda(String text, e modifier, long color, int maxLines, Integer iconRes, Alignment alignment, TextStyle flow, long backgroundColor, boolean enabled, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.maxLines = maxLines;
        this.iconRes = iconRes;
        this.alignment = alignment;
        this.flow = flow;
        this.backgroundColor = backgroundColor;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        String text = this.text;
        e modifier = this.modifier;
        long color = this.color;
        int maxLines = this.maxLines;
        Integer iconRes = this.iconRes;
        Alignment alignment = this.alignment;
        TextStyle flow = this.flow;
        long backgroundColor = this.backgroundColor;
        boolean enabled = this.enabled;
        int defaults = this.defaults;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Example: a stored changed of 0 is sent through updateChangedFlags as 0 | 1 = 1, while
        // defaults goes through untouched.
        StatusLabelKt.StatusText(text, modifier, color, maxLines, iconRes, alignment, flow, backgroundColor, enabled, composer, ComposeUtils.updateChangedFlags(this.changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
