package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.combine

public class FollowingViewModel(
    public val repository: FollowingDataRepository,
    public val analyticsSource: CoroutineDispatchers,
    public val tracker: FollowingAnalytics,
    public val preferences: AnalyticsTracker,
) : ClosableViewModel() {

    /**
     * Selection state is scheduled on the main context taken from analyticsSource.
     */
    public val stateHolder =
        SelectionHolder(
            scope = viewModelScope,
            scheduler = analyticsSource.mainContext(),
        )

    public val stateFlow = stateHolder.teamsFlow

    private val itemBuffer = ItemBuffer()

    /**
     * Items rebuild when the snapshot or selection changes, once both have emitted; until then the
     * empty FollowingScreenItems is the value.
     */
    public val itemsFlow = componentOrnavigationIcons.create(
        networkState = repository.snapshot().combine(stateHolder.selectionFlow, itemBuffer::invoke),
        scope = viewModelScope,
        pageEventSource = PageEventSource.Defaults.createFullRange(),
        initialValue = FollowingScreenItems(),
    )

    public val itemsCollector = ThemeStateHolder(viewModelScope, itemsFlow)

    public val editModeFlow: ExecutionResult = itemsCollector.stateFlow

    public fun setEditMode(isEditMode: Boolean) {
        // The edit click is logged only on entering edit mode, not on leaving it.
        if (isEditMode) {
            tracker.analytics.logEvent(
                "favourites_edit_click",
                mapOf("screen_name" to Route.FavouritesScreen.route.value),
            )
        }
        // Both holders receive the same flag so theme and selection stay in step.
        itemsCollector.setDarkTheme(isEditMode)
        stateHolder.finishSelection(isEditMode)
    }

    public data class FollowingScreenItems(
        public val all: ImmutableList<TeamItem>,
        public val teams: ImmutableList<TeamItem>,
        public val competitions: ImmutableList<TeamItem>,
        public val players: ImmutableList<TeamItem>,
    ) {
        /**
         * All four categories empty; used as the initial items value.
         */
        public constructor() : this(persistentListOf(), persistentListOf(), persistentListOf(), persistentListOf())
    }
}
