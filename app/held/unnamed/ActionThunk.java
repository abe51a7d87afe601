/*
 * Zero-argument callback whose behaviour depends on kind. Kind 0 treats first as a
 * LiveMatchTracker and second as a MatchInfo2 and selects that match. Any other kind runs the
 * Function0 in first and then clears the title and message of the DrawerState in second.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionThunk implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionThunk(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        // The casts depend on kind, so a caller must pair kind 0 with a tracker and a match; a
        // mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                LiveMatchTracker tracker = (LiveMatchTracker) first;
                MatchInfo2 match = (MatchInfo2) second;
                AnalyticsTracker.Event trackerEvent = AnalyticsTracker.Event.MatchList;
                tracker.selectMatch(match);
                return Unit.INSTANCE;
            default:
                Function0 action = (Function0) first;
                DrawerState drawer = (DrawerState) second;
                action.invoke();
                // The clearing runs after the action, so the action still sees the old title and
                // message.
                drawer.titleState.setValue("");
                drawer.messageState.setValue("");
                return Unit.INSTANCE;
        }
    }
}
