/*
 * Captures the four arguments of a ScreenContent call plus an int of flags, and replays that call
 * whenever invoke receives a Composer. The second invoke argument is never read. The stored flags,
 * with their lowest bit set and passed through ChangedFlagsUtil.updateChangedFlags, go in its
 * place.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker implements Function2 {

    public final ScreenState state;
    public final CalendarDate modifier;

    public final Function1 onClick;
    public final Function0 onDismiss;
    public final int flags;


    public ComposeInvoker(ScreenState screenState, CalendarDate date, Function1 onClick, Function0 function0, int changed) {
        state = screenState;
        modifier = date;
        this.onClick = onClick;
        onDismiss = function0;
        flags = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {

        int updateChangedFlags$Runtime_release = ChangedFlagsUtil.updateChangedFlags(flags | 1);
        ScreenContentKt.ScreenContent(state, modifier, onClick, onDismiss, (Composer) composer, updateChangedFlags$Runtime_release);
        return Unit.INSTANCE;

    }
}
