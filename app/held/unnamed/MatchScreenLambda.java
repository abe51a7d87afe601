/*
 * Replays a call to MatchPageFragment.PageContent with arguments captured at construction.
 * Invoking it with a Composer forwards the stored header state, list state, banner data, headline,
 * action, comments item and match id to the stored fragment, then returns Unit.
 */
package unnamed;

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MatchScreenLambda implements Function2 {
    public final MatchPageFragment screen;
    public final CollapsingHeaderState dataSource;
    public final ListState session;
    public final BettingBannerData callbacks;
    public final String headline;
    public final ContentAction action;
    public final PageItem.Comments layout;
    public final MatchUuid matchUuid;
    public final int changedFlags;

    public MatchScreenLambda(MatchPageFragment screen, CollapsingHeaderState dataSource, ListState session, BettingBannerData callbacks, String headline, ContentAction action, PageItem.Comments layout, MatchUuid matchUuid, int changedFlags)
    {
        this.screen = screen;
        this.dataSource = dataSource;
        this.session = session;
        this.callbacks = callbacks;
        this.headline = headline;
        this.action = action;
        this.layout = layout;
        this.matchUuid = matchUuid;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1)
    {
        // The first argument must be a Composer or the cast throws ClassCastException; the second
        // argument is never read.
        Composer composer = (Composer) o;
        int stableFlags = MatchPageFragment.stableFlags;
        screen.PageContent(
                dataSource,
                session,
                callbacks,
                headline,
                action,
                layout,
                matchUuid,
                composer,
                ComposeUtils.updateChangedFlags(changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
