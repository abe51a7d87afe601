/*
 * Compose restart lambda that redraws BottomNav from a stored value provider, view model and
 * profile state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RowContentInvoker
    implements Function2
{

    public final BottomNavViewModel style;
    public final int changed;
    public final int flags;
    public final ValueProvider5 state;
    public final ProfileState colors;

    /**
     * Names differ from types: style holds the BottomNavViewModel and colors holds the
     * ProfileState.
     */
    public RowContentInvoker(ValueProvider5 valueProvider, BottomNavViewModel bottomNavViewModel, ProfileState profileState,
            int changed, int flags)
    {
        state = valueProvider;
        style = bottomNavViewModel;
        colors = profileState;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
	public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer)obj;
        ((Integer)obj1).intValue();
        // changed gets its lowest bit forced on through updateChangedFlags, flags passes through
        // unchanged, and the Integer argument is only unboxed.
        BottomNavKt.BottomNav(state, style, colors, composer, ComposeUtils.updateChangedFlags(changed | 1), flags);
        return Unit.INSTANCE;
    }
}
