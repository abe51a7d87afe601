/*
 * Logs a latest_news_widget analytics event for an article card at a given list position. Each
 * call takes the card data and its position, adds the screen name, competition id and competition
 * local name captured at construction, and sends the six pairs through analytics.tracker. The
 * article_url parameter is always sent as an empty string.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LatestNewsWidgetEvent implements Function2 {

    public final AnalyticsKeys analytics;
    public final MatchListFilter screenContext;
    public final CompetitionUuid competition;
    public final String competitionLocalName;

    public LatestNewsWidgetEvent(
            AnalyticsKeys analytics,
            MatchListFilter screenContext,
            CompetitionUuid competition,
            String competitionLocalName
    ) {
        this.analytics = analytics;
        this.screenContext = screenContext;
        this.competition = competition;
        this.competitionLocalName = competitionLocalName;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Pair[] pairs = new Pair[6];
        MatchCardData matchCardData = (MatchCardData) o;
        // The second argument must be an Integer; null fails on unboxing and any other type fails
        // the cast.
        int position = (Integer) o1;
        String articleTitle = matchCardData.title;
        AnalyticsKeys.ViewType viewType = AnalyticsKeys.ViewType.ViewAll;
        AnalyticsKeys.Param key = AnalyticsKeys.Param.ScreenName;
        // The screen name is derived from the stored screen context on every call, not cached at
        // construction.
        pairs[0] = new Pair<>("screen_name", AnalyticsKeys.screenName(screenContext));
        key = AnalyticsKeys.Param.ScreenName;
        pairs[1] = new Pair<>("competition_id", competition.value);
        key = AnalyticsKeys.Param.ScreenName;
        pairs[2] = new Pair<>("competition_local_name", competitionLocalName);
        key = AnalyticsKeys.Param.ScreenName;
        pairs[3] = new Pair<>("article_title", articleTitle);
        key = AnalyticsKeys.Param.ScreenName;
        pairs[4] = new Pair<>("article_url", "");
        key = AnalyticsKeys.Param.ScreenName;
        // The position is sent as text, so index 3 is logged as "3".
        pairs[5] = new Pair<>("position_on_the_list", String.valueOf(position));
        Map map = MapUtils.mapOf(pairs);
        analytics.tracker.logEvent("latest_news_widget", map);
        return Unit.INSTANCE;
    }
}
