/*
 * When invoked, it hands the stored match info to the tracker's trackNextLastLive method and
 * returns Unit. Both values are fixed at construction, so repeated invocations report the same
 * match every time.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateToMatchListAction implements Function0 {
    public final LiveMatchTracker tracker;
    public final MatchInfo2 matchInfo;

    public NavigateToMatchListAction(LiveMatchTracker liveMatchTracker, MatchInfo2 matchInfo) {
        this.tracker = liveMatchTracker;
        this.matchInfo = matchInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AnalyticsTracker.Screen screen = AnalyticsTracker.Screen.MatchList;
        this.tracker.trackNextLastLive(this.matchInfo);
        return Unit.INSTANCE;
    }
}
