/*
 * Recompose callback that draws a ReportIssueCard for the captured state and item with the given
 * composer. The Integer argument is ignored. The flags are the captured changed value with its
 * lowest bit set, passed through updateChangedFlags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRenderer implements Function2 {
    public final ValueProvider5 state;
    public final ReportIssueState.Item item;
    public final int changed;

    public ComposableRenderer(ValueProvider5 state, ReportIssueState.Item item, int changed) {
        this.state = state;
        this.item = item;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        ValueProvider5 state = this.state;
        ReportIssueView.ReportIssueCard(state, this.item, composer, flags);
        return Unit.INSTANCE;
    }
}
