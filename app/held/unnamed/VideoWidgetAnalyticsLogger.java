/*
 * Logs a latest_video_widget analytics event for a position in a videos feed widget. It looks up
 * the card at that index and takes its title if one is present. It then builds six string
 * parameters: screen name, competition id, competition local name, title, an empty URL and the
 * position. DispatcherProvider.mapOf turns these into a map, which goes to the tracker.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class VideoWidgetAnalyticsLogger implements Function1 {
    public final AnalyticsKeys analytics;
    public final MatchListFilter screenNameProvider;
    public final CompetitionUuid competition;
    public final String competitionName;
    public final FeedItem widgetState;

    public VideoWidgetAnalyticsLogger(AnalyticsKeys analytics, MatchListFilter screenNameProvider, CompetitionUuid competition, String competitionName, FeedItem widgetState) {
        this.analytics = analytics;
        this.screenNameProvider = screenNameProvider;
        this.competition = competition;
        this.competitionName = competitionName;
        this.widgetState = widgetState;
    }

    @Override
    public final Object invoke(Object o) {
        int index = (Integer) o;
        // widgetState must be a FeedItem.Videos or this cast throws. The card comes from
        // CollectionsKt.S with the index and the card list, and the null check below handles a
        // missing card.
        FeedCard card = (FeedCard) CollectionsKt.S(index, ((FeedItem.Videos) this.widgetState).cards);
        MatchCardData data;
        String rawTitle;
        if (card != null && (data = card.getData()) != null) {
            rawTitle = data.title;
        } else {
            rawTitle = null;
        }
        // A missing card, missing data or null title all become an empty string, so the title
        // parameter is never null.
        String articleTitle = rawTitle == null ? "" : rawTitle;
        AnalyticsKeys keys = this.analytics;
        keys.getClass();
        AnalyticsKeys.ViewType viewType = AnalyticsKeys.ViewType.ViewAll;
        AnalyticsKeys.AnalyticsKey keyType = AnalyticsKeys.AnalyticsKey.ScreenName;
        Pair[] pairs = new Pair[6];
        String screenName = AnalyticsKeys.screenName(screenNameProvider);
        pairs[0] = new Pair("screen_name", screenName);
        AnalyticsKeys.AnalyticsKey key2 = AnalyticsKeys.AnalyticsKey.ScreenName;
        String competitionId = competition.value;
        pairs[1] = new Pair<>("competition_id", competitionId);
        AnalyticsKeys.AnalyticsKey key3 = AnalyticsKeys.AnalyticsKey.ScreenName;
        pairs[2] = new Pair<>("competition_local_name", competitionName);
        AnalyticsKeys.AnalyticsKey key4 = AnalyticsKeys.AnalyticsKey.ScreenName;
        pairs[3] = new Pair<>("video_article_title", articleTitle);
        AnalyticsKeys.AnalyticsKey key5 = AnalyticsKeys.AnalyticsKey.ScreenName;
        // The URL parameter is always an empty string.
        pairs[4] = new Pair<>("video_article_url", "");
        AnalyticsKeys.AnalyticsKey key6 = AnalyticsKeys.AnalyticsKey.ScreenName;
        // The position is the raw index, so index 2 is sent as "2" with no offset added.
        String position = String.valueOf(index);
        pairs[5] = new Pair<>("position_on_the_list", position);
        Map map = DispatcherProvider.mapOf(pairs);
        keys.tracker.logEvent("latest_video_widget", map);
        return Unit.INSTANCE;
    }
}
