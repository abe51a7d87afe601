/*
 * Sends a "standings_home_away_filter" analytics event carrying the screen name for the stored
 * MatchListFilter, the competition id and the competition's local name. The chosen home/away
 * option is cast but not added to the event. When AnalyticsKeys cannot be resolved, nothing is
 * sent. The method always returns Unit.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

public final class StandingsFilterAnalytics implements TriFunction {
    public final MatchListFilter tracker;

    public StandingsFilterAnalytics(MatchListFilter matchListFilter) {
        this.tracker = matchListFilter;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        String competitionLocalName = (String) obj;
        CompetitionUuid competitionUuid = (CompetitionUuid) obj2;
        HomeAwayFilter.Option option = (HomeAwayFilter.Option) obj3;

        Object instance = null;
        // Any exception from resolve is swallowed and instance stays null, so tracking is skipped
        // instead of failing the caller.
        try {
            instance = SegmentHelper.resolve(AnalyticsKeys.class);
        } catch (Exception unused) {
        }
        AnalyticsKeys analyticsKeys = (AnalyticsKeys) instance;

        if (analyticsKeys != null) {
            Pair[] pairArr = new Pair[3];
            String screenName = AnalyticsKeys.screenNameFor(this.tracker);
            pairArr[0] = new Pair<>("screen_name", screenName);
            pairArr[1] = new Pair<>("competition_id", competitionUuid.value);
            pairArr[2] = new Pair<>("competition_local_name", competitionLocalName);
            // The map holds exactly three entries, keyed screen_name, competition_id and
            // competition_local_name.
            Map h = DispatcherProvider.mapOf(pairArr);
            analyticsKeys.analytics.track("standings_home_away_filter", h);
        }
        return Unit.INSTANCE;
    }
}
