/*
 * Captures a MatchPageFragment and the arguments of its PageContent call so the call can be
 * repeated later as a two-argument function. invoke casts its first argument to wm3 and passes it,
 * with the captured values, to PageContent.
 */
package unnamed;

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda3 implements Function2 {
    public final MatchPageFragment fragment;
    public final CollapsingHeaderState headerState;
    public final ListState listState;
    public final BettingBannerData bannerData;
    public final String label;
    public final ContentAction action;
    public final PageItem.Comments comments;
    public final MatchUuid matchUuid;
    /**
     * Passed on as the last PageContent argument after being ORed with 1 in invoke.
     */
    public final int changed;

    public ScreenContentLambda3(MatchPageFragment matchPageFragment, CollapsingHeaderState collapsingHeaderState, ListState listState, BettingBannerData bettingBannerData, String str, ContentAction contentAction, PageItem.Comments comments, MatchUuid matchUuid, int changed) {
        this.fragment = matchPageFragment;
        this.headerState = collapsingHeaderState;
        this.listState = listState;
        this.bannerData = bettingBannerData;
        this.label = str;
        this.action = contentAction;
        this.comments = comments;
        this.matchUuid = matchUuid;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int i = MatchPageFragment.DEFAULT_FLAG;
        // ORing with 1 sets the lowest bit: changed 6 becomes 7, while 7 stays 7.
        this.fragment.PageContent(this.headerState, this.listState, this.bannerData, this.label, this.action, this.comments, this.matchUuid, (wm3) obj, w0d.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}
