/*
 * Lazily builds a MatchListState. On each invoke it first passes the stored item list to the view
 * model's setTabs. It then constructs the state from the captured flag, cache key, competition id,
 * view model, loaders, filter, analytics keys and transform. A new initializer is added to the
 * state on every call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComponentFactory2 implements Function0
{

    public final boolean enabled;
    public final String cacheKey;
    public final CompetitionUuid source;
    public final MatchTabsViewModel scope;
    public final MatchLoader placeholderProvider;
    public final MatchListFilter loader;
    public final AnalyticsKeys errorHandler;
    public final Function1 transform;
    public final ItemList modifier;

    public ComponentFactory2(boolean enabled, String cacheKey, CompetitionUuid source, MatchTabsViewModel scope, MatchLoader placeholderProvider, MatchListFilter loader, AnalyticsKeys errorHandler, Function1 transform, ItemList modifier)
    {
        this.enabled = enabled;
        this.cacheKey = cacheKey;
        this.source = source;
        this.scope = scope;
        this.placeholderProvider = placeholderProvider;
        this.loader = loader;
        this.errorHandler = errorHandler;
        this.transform = transform;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke()
    {
        boolean enabled = this.enabled;
        String cacheKey = this.cacheKey;
        CompetitionUuid source = this.source;
        MatchLoader placeholderProvider = this.placeholderProvider;
        MatchListFilter loader = this.loader;
        AnalyticsKeys errorHandler = this.errorHandler;
        Function1 transform = this.transform;
        MatchTabsViewModel scope = this.scope;
        // setTabs runs before construction, so the tabs are already on the view model when it is
        // handed to the MatchListState constructor.
        scope.setTabs(modifier);
        Unit unit = Unit.INSTANCE;

        // The constructor takes scope fourth, after source, although the fields list it
        // differently. The initializer is created with 1 and null on every call, so no two states
        // share one.
        return new MatchListState(enabled, cacheKey, source, scope, placeholderProvider, loader, errorHandler, new MatchListStateInitializer(1, null), transform);
    }
}
