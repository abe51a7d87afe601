/*
 * Holds every argument of a ContentRenderer.renderContent call and repeats that call whenever it
 * is invoked as a two-argument function with a composer and a flags value. The constructor only
 * stores the values. invoke copies them into locals, casts the first argument to Composer and
 * passes everything on. Each invocation therefore renders with the same list state, filter, title,
 * image, value provider and callbacks, and it always returns Unit.
 */
package unnamed;

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImageCardComposableLambda implements Function2 {
    public final ContentRenderer contentRenderer;
    public final ListState listState;
    public final Function1 onSelect;
    public final MatchListFilter matchListFilter;
    public final String title;
    public final CompetitionUuid competitionUuid;
    public final ImageUrl imageUrl;
    public final ValueProvider5 valueProvider;
    public final Function0 onClick;
    public final Function1 onAction;
    public final LazyListState lazyListState;
    /**
     * These two flag words become the last two arguments of renderContent. Before forwarding,
     * changed gets its lowest bit set, while changed1 is passed on without that change.
     */
    public final int changed;
    public final int changed1;

    public ImageCardComposableLambda(ContentRenderer contentRenderer, ListState listState, Function1 onSelect, MatchListFilter matchListFilter, String title, CompetitionUuid competitionUuid, ImageUrl imageUrl, ValueProvider5 valueProvider, Function0 onClick, Function1 onAction, LazyListState lazyListState, int changed, int changed1) {
        this.contentRenderer = contentRenderer;
        this.listState = listState;
        this.onSelect = onSelect;
        this.matchListFilter = matchListFilter;
        this.title = title;
        this.competitionUuid = competitionUuid;
        this.imageUrl = imageUrl;
        this.valueProvider = valueProvider;
        this.onClick = onClick;
        this.onAction = onAction;
        this.lazyListState = lazyListState;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ContentRenderer contentRenderer = this.contentRenderer;
        ListState listState = this.listState;
        Function1 onSelect = this.onSelect;
        MatchListFilter matchListFilter = this.matchListFilter;
        String title = this.title;
        CompetitionUuid competitionUuid = this.competitionUuid;
        ImageUrl imageUrl = this.imageUrl;
        ValueProvider5 valueProvider = this.valueProvider;
        Function0 onClick = this.onClick;
        Function1 onAction = this.onAction;
        LazyListState lazyListState = this.lazyListState;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Example: a stored changed of 4 becomes 4 | 1 = 5 before it goes through
        // ComposeUtils.updateChangedFlags, while changed1 goes through unaltered.
        contentRenderer.renderContent(listState, onSelect, matchListFilter, title, competitionUuid, imageUrl, valueProvider, onClick, onAction, lazyListState, composer, ComposeUtils.updateChangedFlags(this.changed | 1), ComposeUtils.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
