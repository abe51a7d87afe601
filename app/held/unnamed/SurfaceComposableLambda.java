/*
 * Stores the arguments of a TagSurfaceKt.Surface call and repeats that call with them whenever it
 * is invoked with a composer and a flags value, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;

public final class SurfaceComposableLambda implements Function2 {
    public final Tag tag;
    public final long color;
    public final TextStyle flow;
    public final Padding padding;
    public final boolean enabled;
    public final Function1 onClick;
    /**
     * changed has its lowest bit set before it goes through ComposeUtils.updateChangedFlags, while
     * defaults is passed straight through. For example, a stored changed of 6 is sent as 6 | 1 =
     * 7.
     */
    public final int changed;
    public final int defaults;

    public SurfaceComposableLambda(Tag tag, long color, TextStyle flow, Padding padding, boolean enabled, Function1 onClick, int changed, int defaults) {
        this.tag = tag;
        this.color = color;
        this.flow = flow;
        this.padding = padding;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Tag tag = this.tag;
        long color = this.color;
        TextStyle flow = this.flow;
        Padding padding = this.padding;
        boolean enabled = this.enabled;
        Function1 onClick = this.onClick;
        int defaults = this.defaults;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        TagSurfaceKt.Surface(tag, color, flow, padding, enabled, onClick, composer, ComposeUtils.updateChangedFlags(this.changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
