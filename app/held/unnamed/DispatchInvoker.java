/*
 * Compose restart lambda that redraws one of two rows chosen by kind: kind 0 draws a squad legend
 * item, and any other kind draws a standings position cell. target is cast to match the kind. The
 * Integer argument is only unboxed. The stored changed word is passed with its lowest bit forced
 * on through updateChangedFlags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchInvoker
    implements Function2
{

    public final int kind;
	public final int changed;
    public final Object target;

    public DispatchInvoker(int changedFlags, int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
        changed = changedFlags;
    }

    @Override
	public final Object invoke(Object obj, Object obj1) {
        switch (kind) {
        default:
            StandingsRow row = (StandingsRow)target;
            Composer rowComposer = (Composer)obj;
            ((Integer)obj1).intValue();
            StandingsTableKt.PositionCell(row, rowComposer, ComposeUtils.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;

        case 0:
            SquadLegendUiItem squadlegenduiitem = (SquadLegendUiItem)target;
            Composer composer = (Composer)obj;
            ((Integer)obj1).intValue();
            SquadLegend.SquadLegendItem(squadlegenduiitem, composer, ComposeUtils.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        }
    }

	
}
