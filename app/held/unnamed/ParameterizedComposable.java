/*
 * Stores the arguments of one EmptyTextContent call so the same call can be replayed later. The
 * constructor fills final fields, and invoke copies them into locals, casts its first argument to
 * a Composer and forwards everything in one call. Because nothing changes a field after
 * construction, each invoke passes identical values apart from the composer and the two adjusted
 * change masks.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;

/**
 * Recompose lambda that calls EmptyTextContent again with every captured argument.
 */
public final class ParameterizedComposable implements Function2 {
    public final String text;
    public final TextStyle style;
    public final int maxLines;
    public final Alignment alignment;
    public final androidx.compose.ui.e modifier;
    public final androidx.compose.ui.e textModifier;
    public final long color;
    public final long backgroundColor;
    public final long highlightColor;
    public final TextDecorationFlags decoration;
    public final int overflow;
    public final long spacing;
    public final int lineHeight;
    public final boolean softWrap;
    public final int extra;
    /**
     * changed and changed2 go to EmptyTextContent after the composer, each through
     * ComposeUtils.updateChangedFlags. Only changed is ORed with 1 first; for example, a stored
     * changed of 4 enters that call as 5, while a stored changed2 of 4 enters it as 4.
     */
    public final int changed;
    public final int changed2;
    public final int defaultMask;

    /**
     * Stores every argument exactly as given, with no checks, so a null text, style or modifier is
     * kept and reaches EmptyTextContent on every invoke.
     */
    public ParameterizedComposable(String text, TextStyle style, int maxLines, Alignment alignment, androidx.compose.ui.e modifier, androidx.compose.ui.e textModifier, long color, long backgroundColor, long highlightColor, TextDecorationFlags decoration, int overflow, long spacing, int lineHeight, boolean softWrap, int extra, int changed, int changed2, int defaultMask) {
        this.text = text;
        this.style = style;
        this.maxLines = maxLines;
        this.alignment = alignment;
        this.modifier = modifier;
        this.textModifier = textModifier;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
        this.decoration = decoration;
        this.overflow = overflow;
        this.spacing = spacing;
        this.lineHeight = lineHeight;
        this.softWrap = softWrap;
        this.extra = extra;
        this.changed = changed;
        this.changed2 = changed2;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String text = this.text;
        TextStyle style = this.style;
        int maxLines = this.maxLines;
        Alignment alignment = this.alignment;
        androidx.compose.ui.e modifier = this.modifier;
        androidx.compose.ui.e textModifier = this.textModifier;
        long color = this.color;
        long backgroundColor = this.backgroundColor;
        long highlightColor = this.highlightColor;
        TextDecorationFlags decoration = this.decoration;
        int overflow = this.overflow;
        long spacing = this.spacing;
        int lineHeight = this.lineHeight;
        boolean softWrap = this.softWrap;
        int extra = this.extra;
        int defaultMask = this.defaultMask;
        // A first argument that is not a Composer throws ClassCastException here. The next line
        // throws too if the second argument is not an Integer, even though its value is then
        // discarded.
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        // Only changed gets bit 1; changed2 passes through updateChangedFlags without it, and
        // defaultMask passes unchanged. The Integer argument is ignored. Arguments must follow
        // EmptyTextContent's order exactly: color, backgroundColor, highlightColor and spacing are
        // all longs, so swapping two compiles without error.
        EmptyStateKt.EmptyTextContent(text, style, maxLines, alignment, modifier, textModifier, color, backgroundColor, highlightColor, decoration, overflow, spacing, lineHeight, softWrap, extra, composer, ComposeUtils.updateChangedFlags(changed | 1), ComposeUtils.updateChangedFlags(changed2), defaultMask);
        // Unit.INSTANCE is the result of every invoke that completes, whatever EmptyTextContent
        // does, which fills the Object return type that Function2 requires.
        return Unit.INSTANCE;
    }
}
