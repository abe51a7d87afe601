/*
 * Restart lambda for the MatchListItem composable. It keeps every argument of one call, plus the
 * two changed masks and the default mask, and calls MatchListItem again with those same values
 * each time it is invoked with a Composer. The second invoke argument is unboxed as an Integer, so
 * a non-Integer value there throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final androidx.compose.ui.e $modifier;
    public final ValueProvider5 $colors;
    public final Function1 $onValueChange;
    public final Function0 $onHover;
    public final Function0 $onFocus;
    public final Function0 $onLongClick;
    public final Function0 $onClick;
    public final Boolean $indeterminate;
    public final boolean $enabled;
    public final Boolean $checked;
    public final MatchEvent $state;

    public ComposableInvoker(MatchEvent state, Boolean checked, boolean enabled, Boolean indeterminate, Function0 onClick, Function0 onLongClick, Function0 onFocus, Function0 onHover, Function1 onValueChange, ValueProvider5 colors, androidx.compose.ui.e modifier, int changed, int changed1, int defaults) {
        this.$state = state;
        this.$checked = checked;
        this.$enabled = enabled;
        this.$indeterminate = indeterminate;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$onFocus = onFocus;
        this.$onHover = onHover;
        this.$onValueChange = onValueChange;
        this.$colors = colors;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit of the first changed mask is forced on before the mask goes through
        // updateChangedFlags, so a stored mask of 6 is sent as 7. The second mask goes to
        // updateChangedFlags as stored, and the default mask is passed unchanged.
        MatchEventsKt.MatchListItem(this.$state, this.$checked, this.$enabled, this.$indeterminate, this.$onClick, this.$onLongClick, this.$onFocus, this.$onHover, this.$onValueChange, this.$colors, this.$modifier, composer, ChangedFlagsUtil.updateChangedFlags($$changed | 1), ChangedFlagsUtil.updateChangedFlags($$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
