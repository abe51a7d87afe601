/*
 * Produces a value on demand, chosen by kind. Kind 1 yields the competition tab matching a
 * MatchListState's current selection, or null if there is none; any other kind returns the target
 * observable's value as a SpacingValue. For kind 1 an inactive state gets the stored tab
 * unchanged, while an active one gets its marker groups merged into one Matches tab.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList

class AwayColorProvider2(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any?
        = when (kind) {
            1 -> {
                val state = target as MatchListState
                val selection = state.selection.value as ImmutableList

                var existingTab = state.tabs.items().S(selection) as CompetitionMatchListTab?
                if (existingTab != null) {
                    if (state.isActive) {
                        // The tab's content must be Success or the cast throws. Non-marker items
                        // are skipped, and each marker's matches are appended in item order, so
                        // markers with 2 and 3 matches give one marker with 5.
                        val markerSelections = EmptyListHolder.EMPTY.builder()
                        (existingTab.content() as CompetitionMatchListTab.Content.Success).items.forEach { item ->
                            (item as? CompetitionMatchListTab.Content.Success.Item.Marker)?.let {
                                markerSelections.addAll(it.matches)
                            }
                        }
                        // Merge all marker groups into a single marker item
                        val success = CompetitionMatchListTab.Content.Success(
                            ImmutableLists.of(
                                CompetitionMatchListTab.Content.Success.Item.Marker(
                                    null,
                                    null,
                                    markerSelections.build()
                                )
                            )
                        )
                        existingTab = CompetitionMatchListTab.Matches("", success)
                    }
                    existingTab
                } else {
                    null
                }
            }

            else -> {
                val spacing = Dimens.spacing
                (target as ObservableValue).value as SpacingValue
            }
        }
}
