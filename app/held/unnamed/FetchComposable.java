/*
 * Holds the name, text style, timestamp and flags for StatusLabelKt.IconLabel so the call can be
 * replayed as a function of a Composer and an integer. invoke ignores the integer's value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;

public final class FetchComposable implements Function2 {
    public final String name;
    public final TextStyle source;
    public final long timestamp;
    public final int flags;

    public FetchComposable(String name, TextStyle source, long timestamp, int flags) {
        this.name = name;
        this.source = source;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String name = this.name;
        TextStyle source = this.source;
        long timestamp = this.timestamp;
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        // The stored flags, with the lowest bit set, go through ComposeUtils.updateChangedFlags
        // before being passed on.
        StatusLabelKt.IconLabel(name, source, timestamp, composer, ComposeUtils.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
