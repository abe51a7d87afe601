/*
 * Stores every argument of a StatusLabelKt.LabelledRow call and replays that call each time invoke
 * receives a Composer. The Integer argument of invoke is not read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;

public final class ComposeWrapper implements Function2<Composer, Integer, Unit> {

    public final Tag tag;
    public final androidx.compose.ui.e modifier;

    public final long value;
    public final TextStyle style;
    public final Padding textStyle;
    public final boolean enabled;
    public final String label;
    public final Function1 onClick;
    public final int flags;
    public final int changedFlags;


    /**
     * Parameters are stored in the order LabelledRow takes them. isDarkColors lands in enabled and
     * flowType lands in label, so callers must pass each value in that position and not by what
     * its parameter name suggests.
     */
    public ComposeWrapper(Tag s, androidx.compose.ui.e modifier, long value, TextStyle gVar0, Padding textStyle, boolean isDarkColors, String flowType, Function1 onClick, int updateChangedFlags$Runtime_release, int value$iv) {
        this.tag = s;
        this.modifier = modifier;
        this.value = value;
        style = gVar0;
        this.textStyle = textStyle;
        enabled = isDarkColors;
        label = flowType;
        this.onClick = onClick;
        flags = updateChangedFlags$Runtime_release;
        changedFlags = value$iv;

    }

    @Override
    public Unit invoke(Composer composer, Integer integer) {

        // Only flags gets its lowest bit set and goes through ChangedFlagsUtil.updateChangedFlags.
        // changedFlags is handed on unchanged as the last argument.
        int updateChangedFlags$Runtime_release = ChangedFlagsUtil.updateChangedFlags(flags | 1);
        StatusLabelKt.LabelledRow(tag, modifier, value, style, textStyle, enabled, label, onClick, composer, updateChangedFlags$Runtime_release, changedFlags);
        return Unit.INSTANCE;

    }
}
