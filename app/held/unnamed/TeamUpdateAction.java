/*
 * Two-argument callback that reports a MatchCardData and an int to TeamEventTracker.track,
 * together with the captured source, team and label.
 */
package unnamed;

import com.nornera.mobile.kmm.core.common.model.team.TeamUuid;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TeamUpdateAction implements Function2 {
    public final TeamEventTracker tracker;
    public final TrackingSource source;
    public final TeamUuid teamUuid;
    public final String label;

    public TeamUpdateAction(TeamEventTracker tracker, TrackingSource source, TeamUuid teamUuid, String str) {
        this.tracker = tracker;
        this.source = source;
        this.teamUuid = teamUuid;
        this.label = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MatchCardData card = (MatchCardData) obj;
        // Unboxing throws NullPointerException when the second argument is null.
        int intValue = (Integer) obj2;
        // The first track argument is always false from this class.
        this.tracker.track(false, this.source, this.teamUuid, this.label, card.id, intValue);
        return Unit.INSTANCE;
    }
}
