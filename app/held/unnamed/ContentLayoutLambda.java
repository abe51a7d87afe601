/*
 * Stores twelve values given at construction and, on each invoke, passes them to
 * OptionItem.Content with the first invoke argument inserted before the two int values, so every
 * repeated call sees the same captured values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;

/**
 * Holds every argument of OptionItem.Content so the call can be repeated later with identical
 * values.
 */
public final class ContentLayoutLambda implements Function2 {
    public final OptionItemModel model;
    public final OptionIcon icon;
    public final OptionItemStyle style;
    public final Function0 onClick;
    public final androidx.compose.ui.e modifier;
    public final float size;
    public final boolean enabled;
    public final TextStyle flow;
    public final long containerColor;
    public final long contentColor;
    public final int changed;
    public final int defaults;

    /**
     * Only assigns fields and checks nothing, so a null argument reaches OptionItem.Content only
     * when invoke runs.
     */
    public ContentLayoutLambda(OptionItemModel model, OptionIcon icon, OptionItemStyle style, Function0 function0, androidx.compose.ui.e modifier, float size, boolean enabled, TextStyle flow2, long containerColor, long contentColor, int changed, int defaults) {
        this.model = model;
        this.icon = icon;
        this.style = style;
        this.onClick = function0;
        this.modifier = modifier;
        this.size = size;
        this.enabled = enabled;
        this.flow = flow2;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The second argument must be an Integer, or the cast throws ClassCastException; the first
     * must be a wm3 for the same reason.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 0 of changed is set before the value goes through w0d.a. The defaults value is
        // passed through unchanged.
        OptionItem.Content(this.model, this.icon, this.style, this.onClick, this.modifier, this.size, this.enabled, this.flow, this.containerColor, this.contentColor, (wm3) obj, w0d.a(this.changed | 1), this.defaults);
        // Any result of OptionItem.Content is dropped, and Unit.INSTANCE is returned as the
        // Function2 result.
        return Unit.INSTANCE;
    }
}
