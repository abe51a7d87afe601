/*
 * Fills a lazily rendered list. When invoked with a Renderable scope, it adds a leading
 * HalfWidthSpacer item, one entry per element of the match list held by matchListState, and a
 * trailing HalfWidthSpacerCopy item, in that order. The captured width, scroll state, density
 * converter, listener, text style and resources are handed to the per-entry GameWeekPage content.
 * The configuration goes to that content and to both spacers. Each invocation returns Unit.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.TextStyle;

public final class LazyListScopeContent implements Function1 {
    public final MatchListState matchListState;
    public final Configuration configuration;
    public final float width;
    public final LazyListState lazyListState;
    public final DensityConverter densityConverter;
    public final MatchListEvents.Listener listener;
    public final TextStyle flow;
    public final Resources resources;

    public LazyListScopeContent(MatchListState matchListState, Configuration configuration, float width, LazyListState lazyListState, DensityConverter densityConverter, MatchListEvents.Listener listener, TextStyle flow, Resources resources) {
        this.matchListState = matchListState;
        this.configuration = configuration;
        this.width = width;
        this.lazyListState = lazyListState;
        this.densityConverter = densityConverter;
        this.listener = listener;
        this.flow = flow;
        this.resources = resources;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scopeArg) {
        Configuration configuration = this.configuration;
        float width = this.width;
        LazyListState lazyListState = this.lazyListState;
        DensityConverter densityConverter = this.densityConverter;
        MatchListEvents.Listener listener = this.listener;
        TextStyle flow = this.flow;
        Resources resources = this.resources;
        Renderable renderable = (Renderable) scopeArg;
        HalfWidthSpacer halfWidthSpacer = new HalfWidthSpacer(configuration);
        Object sentinel = ComposeHelpers.sentinel;
        // The leading item is added before any match entry, and its content wraps the spacer built
        // from the configuration.
        Renderable.item(renderable, null, null, new ComposableLambda5(1740456078, halfWidthSpacer, true), 3);
        MatchListState matchListState = this.matchListState;
        // The match list is read once here, and this same instance feeds the count, the
        // IndexedItemMapper, the NullItemKey and the GameWeekPage. All of them therefore work from
        // one list even if matchList later holds another value.
        ImmutableList immutableList = (ImmutableList) matchListState.matchList.getValue();
        IndexedKeyFunction indexedKeyFunction = new IndexedKeyFunction(1);
        int size = immutableList.size();
        IndexedItemMapper indexedItemMapper = new IndexedItemMapper(indexedKeyFunction, immutableList);
        NullItemKey nullItemKey = new NullItemKey(immutableList);
        GameWeekPage gameWeekPage = new GameWeekPage(immutableList, matchListState, width, lazyListState, densityConverter, configuration, listener, flow, resources);
        // The entry count comes from the list size, so an empty list passes a count of 0.
        renderable.renderAt(size, indexedItemMapper, nullItemKey, new ComposableLambda5(-1091073711, gameWeekPage, true));
        HalfWidthSpacerCopy halfWidthSpacerCopy = new HalfWidthSpacerCopy(configuration);
        // The trailing item is added after all match entries, so it follows them in the scope.
        Renderable.item(renderable, null, null, new ComposableLambda5(734762949, halfWidthSpacerCopy, true), 3);
        return Unit.INSTANCE;
    }
}
