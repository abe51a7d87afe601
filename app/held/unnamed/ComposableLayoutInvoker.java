/*
 * Recomposition callback that reruns TeamFilterChips.FilterRow with every captured argument on the
 * supplied composer, ignoring the Integer argument apart from unboxing it. The two int fields are
 * treated differently: changedFlags gets bit 0 ORed in and goes through updateChangedFlags, while
 * flags is passed through unchanged as the last parameter.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLayoutInvoker implements Function2 {
    public final int changedFlags;
    public final Function2 content;
    /**
     * Passed as-is, unlike changedFlags.
     */
    public final int flags;
    public final FilterChipStyle style;
    public final long size;
    public final androidx.compose.ui.e modifier;
    public final ValueProvider5 layout;
    public final ListState state;

    public ComposableLayoutInvoker(ListState state, FilterChipStyle style, Function2 content, long size, androidx.compose.ui.e modifier, ValueProvider5 layout, int changedFlags, int flags) {
        this.state = state;
        this.style = style;
        this.content = content;
        this.size = size;
        this.modifier = modifier;
        this.layout = layout;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ListState state = this.state;
        FilterChipStyle style = this.style;
        Function2 content = this.content;
        long size = this.size;
        androidx.compose.ui.e modifier = this.modifier;
        ValueProvider5 layout = this.layout;
        int flags = this.flags;
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Arguments keep the constructor's captured values and order, so FilterRow is called with
        // the same inputs as the original composition.
        TeamFilterChips.FilterRow(state, style, content, size, modifier, layout, composer, ChangedFlagsUtil.updateChangedFlags(this.changedFlags | 1), flags);
        return Unit.INSTANCE;
    }
}
