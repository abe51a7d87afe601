/*
 * One Function1 class that serves two callbacks, chosen by kind. Kind 0 logs a team_news analytics
 * event with two parameters: the screen name that FeedAnalytics.screenName derives from the
 * captured page type, and the uuid value of the team passed in. Any other kind renders a news
 * item's card group into the passed Renderable, using the content renderer that the captured map
 * returns for that item.
 */
package unnamed;

import com.nornera.mobile.kmm.core.common.model.team.TeamUuid;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchLambda2 implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchLambda2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0: {
                FeedAnalytics this$0 = (FeedAnalytics) obj3;
                Pair[] pairs = new Pair[2];
                PageType pageType = (PageType) obj2;
                TeamUuid teamUuid = (TeamUuid) obj;
                String screenName = FeedAnalytics.screenName(pageType);
                pairs[0] = new Pair<>("screen_name", screenName);
                // teamUuid is dereferenced here, so a null argument throws.
                pairs[1] = new Pair<>("team_uuid", teamUuid.value);
                Map map = MapUtils.mapOf(pairs);
                this$0.analytics.logEvent("team_news", map);
                return Unit.INSTANCE;
            }
            default: {
                FeedItem feedItem = (FeedItem) obj3;
                RendererMap renderers = (RendererMap) obj2;
                Renderable renderable = (Renderable) obj;
                // This cast throws ClassCastException if the captured item is not FeedItem.News.
                FeedItem.News this_renderCardGroup = (FeedItem.News) feedItem;
                ContentRenderer this_contentRenderer$ui_release = (ContentRenderer) renderers.get(feedItem);
                // The renderer looked up above backs all three callbacks, and the index callback
                // also receives the news item.
                FeedRenderers.renderCardGroup(renderable, this_renderCardGroup.cards, null, null, new IndexedCallback(1, this_contentRenderer$ui_release, this_renderCardGroup), new RendererCallback(this_contentRenderer$ui_release), new RendererListener(this_contentRenderer$ui_release), false, "");
                return Unit.INSTANCE;
            }
        }
    }
}
