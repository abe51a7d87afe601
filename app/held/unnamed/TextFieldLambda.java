/*
 * Recomposition callback for the input field: it captures every InputField argument plus the
 * caller's change and default masks, and replays them on each invocation. Colors are longs and
 * sizes and paddings are plain floats, so many parameters share a type and swapping two would
 * still compile; both the constructor and the call in invoke must follow InputField's parameter
 * order.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;

public final class TextFieldLambda implements Function2<Composer, Integer, Unit> {
    public final TextStyleSpec textStyle;
    public final ValueTransform transform;
    public final long borderColor;
    public final long focusedBorderColor;
    public final long errorColor;
    public final float paddingStart;
    public final float paddingTop;
    public final float paddingEnd;
    public final float paddingBottom;
    public final SessionProvider sessionProvider;
    public final float borderWidth;
    public final long indicatorColor;
    public final float indicatorHeight;
    /**
     * Change bits for the 32 InputField parameters are spread over four ints at ten parameters per
     * int, so changed covers the first ten and changed3 the last two.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    /**
     * Default-argument bits for the 32 parameters do not fit in one int, so they continue in
     * defaults1.
     */
    public final int defaults;
    public final int defaults1;

    public final String value;

    public final String label;

    public final Function1 onValueChange;

    public final KeyboardConfig keyboardConfig;

    public final InputActions inputActions;

    public final androidx.compose.ui.e modifier;

    public final TextStyle textFlow;

    public final SizeSpec sizeSpec;

    public final long primaryColor;

    public final long secondaryColor;

    public final long tertiaryColor;

    public final long accentColor;

    public final boolean enabled;

    public final boolean readOnly;

    /**
     * Composable slots kept as Function2 and handed to InputField as they are.
     */
    public final Function2 leading;

    public final Function2 trailing;

    public final Function2 supporting;

    public final float cornerRadius;

    public final boolean singleLine;

    /**
     * Argument order follows the InputField call in invoke, not the field declaration order above.
     */
    public TextFieldLambda(String value, String label, Function1 onValueChange, KeyboardConfig keyboardConfig, InputActions inputActions, androidx.compose.ui.e modifier, TextStyle textFlow, SizeSpec sizeSpec, long primaryColor, long secondaryColor, long tertiaryColor, long accentColor, boolean enabled, boolean readOnly, Function2 leading, Function2 trailing, Function2 supporting, float cornerRadius, boolean singleLine, TextStyleSpec textStyle, ValueTransform transform, long borderColor, long focusedBorderColor, long errorColor, float paddingStart, float paddingTop, float paddingEnd, float paddingBottom, SessionProvider sessionProvider, float borderWidth, long indicatorColor, float indicatorHeight, int changed, int changed1, int changed2, int changed3, int defaults, int defaults1) {
        this.value = value;
        this.label = label;
        this.onValueChange = onValueChange;
        this.keyboardConfig = keyboardConfig;
        this.inputActions = inputActions;
        this.modifier = modifier;
        this.textFlow = textFlow;
        this.sizeSpec = sizeSpec;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
        this.accentColor = accentColor;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.leading = leading;
        this.trailing = trailing;
        this.supporting = supporting;
        this.cornerRadius = cornerRadius;
        this.singleLine = singleLine;
        this.textStyle = textStyle;
        this.transform = transform;
        this.borderColor = borderColor;
        this.focusedBorderColor = focusedBorderColor;
        this.errorColor = errorColor;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.sessionProvider = sessionProvider;
        this.borderWidth = borderWidth;
        this.indicatorColor = indicatorColor;
        this.indicatorHeight = indicatorHeight;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.defaults = defaults;
        this.defaults1 = defaults1;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // Only the first change word gets the low bit before updateChangedFlags; the other three
        // go through without it, and both default masks are passed as captured.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        int flags1 = ComposeUtils.updateChangedFlags(this.changed1);
        int flags2 = ComposeUtils.updateChangedFlags(this.changed2);
        int flags3 = ComposeUtils.updateChangedFlags(this.changed3);
        int defaults = this.defaults;
        int defaults1 = this.defaults1;
        InputFieldKt.InputField(this.value, this.label, this.onValueChange, this.keyboardConfig, this.inputActions, this.modifier, this.textFlow, this.sizeSpec, this.primaryColor, this.secondaryColor, this.tertiaryColor, this.accentColor, this.enabled, this.readOnly, this.leading, this.trailing, this.supporting, this.cornerRadius, this.singleLine, this.textStyle, this.transform, this.borderColor, this.focusedBorderColor, this.errorColor, this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom, this.sessionProvider, this.borderWidth, this.indicatorColor, this.indicatorHeight, composer, flags, flags1, flags2, flags3, defaults, defaults1);
        return Unit.INSTANCE;
    }
}
