/*
 * Compose restart lambda that redraws CardsContent with the stored team list, display mode, event
 * callback, modifier and colors.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LayoutContentInvoker
    implements Function2
{

    public final CardsColors colors;
    public final int changedFlags;
    public final Function1 onEvent;
    public final SettingsDisplayMode state;
    public final int changed;

    /**
     * Despite the names, host holds the team list and state holds the display mode, as the
     * constructor assigns them.
     */
    public final TeamList host;
    public final androidx.compose.ui.e modifier;

    public LayoutContentInvoker(TeamList team, SettingsDisplayMode displayMode,
            Function1 onEvent, androidx.compose.ui.e modifier, CardsColors colors,
            int changed, int changedFlags)
    {
        host = team;
        state = displayMode;
        this.onEvent = onEvent;
        this.modifier = modifier;
        this.colors = colors;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        Composer composer = (Composer)obj;
        ((Integer)obj1).intValue();
        // changed gets its lowest bit forced on and goes through updateChangedFlags, while
        // changedFlags is handed over unchanged; the Integer from Compose is only unboxed.
        CardsContentKt.CardsContent(host, state, onEvent, modifier, colors, composer, ComposeUtils.updateChangedFlags(changed | 1), changedFlags);
        return Unit.INSTANCE;
    }
}
