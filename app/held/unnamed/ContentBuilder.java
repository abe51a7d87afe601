/*
 * Builds the scrolling content of a match page. It first adds a top section built from scope, then
 * walks spec.items in order and adds one block per item according to its PageItem subtype, so the
 * order of spec.items is the order in which blocks are added. Most subtypes build a section object
 * from the stored colors, handler, modifier, pager state or title, invoke it directly on the
 * ScreenBuilder and then add a Normal-size spacer. A few subtypes go through renderComposable or a
 * spacer call instead and get no trailing spacer.
 */
package unnamed;

import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentBuilder implements Function1 {
    /**
     * Only the Predictor branch reads content, and it passes content to PredictorSection together
     * with predictor.
     */
    public final Function2 content;
    public final MatchPageTab spec;
    public final ContentStateHolder2 colors;
    /**
     * Holds the PagerState passed to the constructor; only the Formation branch reads it.
     */
    public final PagerState shape;
    /**
     * Chooses between the two URLs of the Enet items: true picks darkThemeUrl and false picks
     * lightThemeUrl.
     */
    public final boolean compact;
    public final ValueProvider5 modifier;
    public final ValueProvider5 scope;
    public final ValueProvider5 predictor;
    /**
     * Read only by the Form branch, which passes it to FormSection.
     */
    public final String title;
    /**
     * Shared by the Commentary and Ad branches; modifier goes to those two branches and to the
     * Formation branch.
     */
    public final ContentAction handler;

    public ContentBuilder(PagerState pagerState, ValueProvider5 scope, ValueProvider5 modifier, ValueProvider5 predictor, ContentAction handler, ContentStateHolder2 colors, MatchPageTab spec, String title, Function2 content, boolean compact) {
        this.spec = spec;
        this.scope = scope;
        this.colors = colors;
        this.handler = handler;
        this.modifier = modifier;
        this.title = title;
        this.shape = pagerState;
        this.content = content;
        this.predictor = predictor;
        this.compact = compact;
    }

    @Override
    public final Object invoke(Object obj) {
        ScreenBuilder screenBuilder = (ScreenBuilder) obj;
        TopSection topSection = new TopSection(this.scope);
        Object sentinel = ComposableCache.sentinel;
        // The top section is added before the loop and does not depend on spec.items, so it always
        // comes first, even when the list is empty.
        ScreenBuilder.renderComposable$default(screenBuilder, null, null, new ComposableLambda2(798564570, topSection, true), 3);
        // Each item matches exactly one branch below. The branches are tested in a fixed order,
        // and the loop stops at the first unknown subtype because of the throw at the end.
        Iterator<PageItem> it = ((Iterable<PageItem>) this.spec.items).iterator();
        while (it.hasNext()) {
            PageItem item = it.next();
            if (item instanceof PageItem.Commentary) {
                CommentarySection commentarySection = new CommentarySection(this.colors, item, this.handler, this.modifier);
                float spacing = SpacerKt.spacerSize;
                commentarySection.invoke(screenBuilder);
                // Commentary, Form, Formation, HeadToHead, KeyEvents, News, Legend, Lineups,
                // InjuriesAndSuspensions, SummaryStandings, Standings, Stats and BettingOdds all
                // follow this pattern: invoke the section on the builder, then add a Normal spacer
                // after it.
                SpacerKt.spacerSized(screenBuilder, SpacerSize.Normal);
            } else if (item instanceof PageItem.Form) {
                FormSection formSection = new FormSection(this.colors, item, this.title);
                float spacing = SpacerKt.spacerSize;
                formSection.invoke(screenBuilder);
                SpacerKt.spacerSized(screenBuilder, SpacerSize.Normal);
            } else if (item instanceof PageItem.Formation) {
                FormationSection formationSection = new FormationSection(this.colors, item, this.shape, this.modifier, 1);
                float spacing = SpacerKt.spacerSize;
                formationSection.invoke(screenBuilder);
                SpacerKt.spacerSized(screenBuilder, SpacerSize.Normal);
            } else if (item instanceof PageItem.HeadToHead) {
                DispatchingLambda dispatchingLambda = new DispatchingLambda(item, 1);
                float spacing = SpacerKt.spacerSize;
                dispatchingLambda.invoke(screenBuilder);
                SpacerKt.spacerSized(screenBuilder, SpacerSize.Normal);
            } else if (item instanceof PageItem.KeyEvents) {
                KeyEventsSection keyEventsSection = new KeyEventsSection(0, this.colors, item);
                float spacing = SpacerKt.spacerSize;
                keyEventsSection.invoke(screenBuilder);
                SpacerKt.spacerSized(screenBuilder, SpacerSize.Normal);
            } else if (item instanceof PageItem.News) {
                AbstractResolver28 newsSection = new AbstractResolver28(this.colors, item);
                float spacing = SpacerKt.spacerSize;
                newsSection.invoke(screenBuilder);
                SpacerKt.spacerSized(screenBuilder, SpacerSize.Normal);
            } else if (item instanceof PageItem.Legend) {
                LegendSection legendSection = new LegendSection(item, 0);
                float spacing = SpacerKt.spacerSize;
                legendSection.invoke(screenBuilder);
                SpacerKt.spacerSized(screenBuilder, SpacerSize.Normal);
            } else if (item instanceof PageItem.Lineups) {
                LineupsSectionAction lineupsSectionAction = new LineupsSectionAction(item, 2);
                float spacing = SpacerKt.spacerSize;
                lineupsSectionAction.invoke(screenBuilder);
                SpacerKt.spacerSized(screenBuilder, SpacerSize.Normal);
            } else if (item instanceof PageItem.InjuriesAndSuspensions) {
                SuspensionsSectionBuilder suspensionsSectionBuilder = new SuspensionsSectionBuilder(this.colors, item);
                float spacing = SpacerKt.spacerSize;
                suspensionsSectionBuilder.invoke(screenBuilder);
                SpacerKt.spacerSized(screenBuilder, SpacerSize.Normal);
            } else if (item instanceof PageItem.MatchDetails) {
                ComposableContent2 composableContent2 = new ComposableContent2(item);
                // MatchDetails and Predictor go through a spacer call that passes a fixed string
                // twice, "details" or "predictor". Neither gets a Normal spacer after it.
                SpacerKt.spacer(screenBuilder, "details", "details", null, new ComposableLambda2(164650631, composableContent2, true), 4);
            } else if (item instanceof PageItem.Predictor) {
                PredictorSection predictorSection = new PredictorSection(item, this.content, this.predictor);
                SpacerKt.spacer(screenBuilder, "predictor", "predictor", null, new ComposableLambda2(1887854163, predictorSection, true), 4);
            } else if (item instanceof PageItem.SummaryStandings) {
                NotificationSyncLambda notificationSyncLambda = new NotificationSyncLambda(0, item, this.colors);
                float spacing = SpacerKt.spacerSize;
                notificationSyncLambda.invoke(screenBuilder);
                SpacerKt.spacerSized(screenBuilder, SpacerSize.Normal);
            } else if (item instanceof PageItem.Standings) {
                StandingsSection standingsSection = new StandingsSection(this.colors, item);
                float spacing = SpacerKt.spacerSize;
                standingsSection.invoke(screenBuilder);
                SpacerKt.spacerSized(screenBuilder, SpacerSize.Normal);
            } else if (item instanceof PageItem.Stats) {
                StatsSection statsSection = new StatsSection(this.colors, item);
                float spacing = SpacerKt.spacerSize;
                statsSection.invoke(screenBuilder);
                SpacerKt.spacerSized(screenBuilder, SpacerSize.Normal);
            } else if (item instanceof PageItem.Ad) {
                SnackbarContent snackbarContent = new SnackbarContent(this.handler, item, this.modifier);
                // Ad items go through the same spacer call but without those strings, and they
                // also get no trailing Normal spacer.
                SpacerKt.spacer(screenBuilder, null, null, null, new ComposableLambda2(-23998633, snackbarContent, true), 7);
            } else if (item instanceof PageItem.Comments) {
                // Comments items add nothing; continue moves straight on to the next item.
                continue;
            } else if (item instanceof PageItem.EnetCommentary) {
                float spacing = SpacerKt.spacerSize;
                // Adds a composite label from one of the item's URLs. For example, with compact
                // false an EnetCommentary item uses its lightThemeUrl.
                ComposableLabelsKt.addCompositeLabel(screenBuilder, this.compact ? ((PageItem.EnetCommentary) item).darkThemeUrl : ((PageItem.EnetCommentary) item).lightThemeUrl, false);
                SpacerKt.spacerSized(screenBuilder, SpacerSize.Normal);
            } else if (item instanceof PageItem.EnetHeadToHead) {
                float spacing = SpacerKt.spacerSize;
                // EnetHeadToHead uses the same dark or light URL choice as EnetCommentary.
                ComposableLabelsKt.addCompositeLabel(screenBuilder, this.compact ? ((PageItem.EnetHeadToHead) item).darkThemeUrl : ((PageItem.EnetHeadToHead) item).lightThemeUrl, false);
                SpacerKt.spacerSized(screenBuilder, SpacerSize.Normal);
            } else if (item instanceof PageItem.BettingOffers) {
                BettingOffersSection bettingOffersSection = new BettingOffersSection(item);
                // BettingOffers, Skeleton, BettingHeader and BettingFooter items are all rendered
                // through renderComposable with no spacer after them.
                ScreenBuilder.renderComposable$default(screenBuilder, null, null, new ComposableLambda2(746090193, bettingOffersSection, true), 3);
            } else if (item instanceof PageItem.BettingOdds) {
                BettingOddsSection bettingOddsSection = new BettingOddsSection(0, item, this.colors);
                float spacing = SpacerKt.spacerSize;
                bettingOddsSection.invoke(screenBuilder);
                SpacerKt.spacerSized(screenBuilder, SpacerSize.Normal);
            } else if (item instanceof PageItem.Skeleton) {
                // Skeleton items reuse one shared default composable and take nothing from the
                // item itself.
                ScreenBuilder.renderComposable$default(screenBuilder, null, null, ComposableHolder2.defaultComposable, 3);
            } else if (item instanceof PageItem.BettingHeader) {
                BettingHeaderSection bettingHeaderSection = new BettingHeaderSection(item);
                ScreenBuilder.renderComposable$default(screenBuilder, null, null, new ComposableLambda2(-2135091991, bettingHeaderSection, true), 3);
            } else {
                // Any subtype that reaches this point and is not BettingFooter throws
                // NoWhenBranchMatchedException. A new PageItem subtype therefore needs its own
                // branch above, or building the content fails.
                if (!(item instanceof PageItem.BettingFooter)) {
                    throw new NoWhenBranchMatchedException();
                }
                HeaderContent2 headerContent2 = new HeaderContent2(item);
                ScreenBuilder.renderComposable$default(screenBuilder, null, null, new ComposableLambda2(1681912106, headerContent2, true), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
