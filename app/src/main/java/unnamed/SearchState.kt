/*
 * Models search result states. Idle, Placeholder and Error carry no data, while DataLoaded,
 * NoResults and TooShortInput implement ItemsState and carry a list of items plus a hasTitle flag.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList

sealed class SearchState {
    data class DataLoaded(
        override val hasTitle: Boolean,
        override val items: ImmutableList<CompetitionSearchItem>,
    ) : SearchState(), ItemsState

    object Idle : SearchState()

    /** The list could not be loaded. */
    object Error : SearchState()
    object Placeholder : SearchState()

    data class NoResults(
        override val hasTitle: Boolean,
        override val items: ImmutableList<CompetitionSearchItem>,
    ) : SearchState(), ItemsState

    data class TooShortInput(
        override val hasTitle: Boolean,
        override val items: ImmutableList<CompetitionSearchItem>,
    ) : SearchState(), ItemsState {
        // Too-short input always shows the title.
        constructor(items: ImmutableList<CompetitionSearchItem>) : this(true, items)
    }

    /**
     * Lets callers read items and hasTitle from any of the three list-carrying states without
     * matching each one separately.
     */
    sealed interface ItemsState {
        val items: ImmutableList<CompetitionSearchItem>
        val hasTitle: Boolean
    }
}
