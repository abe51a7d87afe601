/*
 * Holds a competition's match tabs and turns them into list items for display. Callers push tabs
 * through setTabs and choose one with setSelectedIndex. The tabs, the followed matches from the
 * follow repository and the followed teams from the list store are combined into one state flow.
 * That flow rebuilds every tab's section whenever any of these inputs changes. Follow and unfollow
 * requests go to the follow repository on the main dispatcher.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

public class CommonCompetitionMatchListViewModel(
    private val dateFormatter: DateFormatter,
    private val followRepository: ActionListener,
    private val scopeProvider: CoroutineDispatchers,
    listStoreFactory: ListStore,
) : MatchTabsViewModel() {

    /**
     * Set once an active tab has been selected automatically, so later tab updates do not override
     * that selection.
     */
    private var tabSelectionDone = false
    private val selectedTabIndexState = MutableStateFlow(0)
    private val tabsState = MutableStateFlow<List<CompetitionMatchListGroup>>(emptyList())

    /**
     * Any change in tabs, followed matches or followed teams recomputes the whole list on the io
     * dispatcher. Upstream stays collected for 30 seconds after the last subscriber leaves, and an
     * empty list is emitted before the first result.
     */
    private val uiState: StateFlow<ImmutableList<MatchListItem>> = combine(
        tabsState,
        followRepository.getState(),
        listStoreFactory.createWithState(TeamType.Team, Uuid::toTeamUuid),
        ::applyFollowedToTabs,
    ).stateIn(
        scope = viewModelScope + scopeProvider.io,
        started = WhileSubscribed(30.seconds),
        persistentListOf(),
    )

    override fun getLoadState(): StateFlow<Int> = selectedTabIndexState

    override fun getSelectedTab(): CompetitionMatchListGroup? = tabsState.value.getOrNull(selectedTabIndexState.value)

    override fun getPagingData(): StateFlow<ImmutableList<MatchListItem>> = uiState

    override fun unfollow(matchUuid: MatchUuid) {
        viewModelScope.launch(scopeProvider.main) {
            followRepository.onItemsChanged(listOf(RemoveFollowedMatchPayload(matchUuid.value)))
        }
    }

    override fun setTabs(tabs: List<CompetitionMatchListGroup>) {
        tabsState.update { tabs }
        val activeIndex = tabs.indexOfFirst(CompetitionMatchListGroup::isActive)
        // For tabs [A, B(active), C], the first call selects index 1. If no tab is active, the
        // flag stays unset, so a later update that has an active tab can still select it.
        if (!tabSelectionDone && activeIndex >= 0) {
            tabSelectionDone = true
            selectedTabIndexState.update { activeIndex }
        }
    }

    override fun setSelectedIndex(index: Int) {
        // Out-of-range indices are ignored, which leaves the current selection unchanged.
        if (tabsState.value.getOrNull(index) != null) {
            selectedTabIndexState.update { index }
        }
    }

    override fun follow(match: Match) {
        viewModelScope.launch(scopeProvider.main) {
            followRepository.onClear(match.toAddFollowedMatchPayload())
        }
    }

    private fun applyFollowedToTabs(
        tabs: List<CompetitionMatchListGroup>,
        followedMatchUuids: List<MatchUuid>,
        followedTeamUuids: List<TeamUuid>,
    ): PersistentList<MatchListItem> = tabs.map {
        val sectionType = when (val content = it.content) {
            CompetitionMatchListGroup.Content2.Loading -> MatchListItem.Section.Loading

            CompetitionMatchListGroup.Content2.Error -> MatchListItem.Section.Error

            is CompetitionMatchListGroup.Content2.Success -> {
                // Days that still contain visible items are collected into an extra trailing entry
                val visibleDays = ArrayList<MatchListItem.Day>()
                // Matches are grouped per day and the groups are ordered by the day of month of
                // each group's first match. Within a day, matches are sorted by date. Matches
                // without a date share one group, whose label is null.
                val days = content.matches
                    .groupBy { it.date?.day }
                    .toList()
                    .sortedBy { it.second.first().date?.dayOfMonth }
                    .map { (_, matches) ->
                        val date = matches.first().date
                        val day = MatchListItem.Day(
                            label = date?.let { dateFormatter.format(it, DateFormatter.DateFormat.EEE_DD_MMM) },
                            day = date?.dayOfMonth,
                            items = ItemFactory.build(
                                matches.sortedBy { match -> match.date },
                                followedMatchUuids,
                                followedTeamUuids,
                            ),
                        )
                        // A day with at least one visible item is copied, with only those items,
                        // into visibleDays; the full day is still returned.
                        val itemsWithVisibleMatch = day.items.filter(MatchListItem::isVisible)
                        if (itemsWithVisibleMatch.isNotEmpty()) {
                            visibleDays.add(MatchListItem.Day(day.label, day.day, itemsWithVisibleMatch.toImmutableList()))
                        }
                        day
                    }.toImmutableList()
                // The VisibleDays entry is appended only when some day had a visible item, so it
                // is left out rather than left empty.
                val entries = if (visibleDays.isNotEmpty()) {
                    days + listOf(MatchListItem.VisibleDays(visibleDays.toImmutableList()))
                } else {
                    days
                }

                MatchListItem.Section.Content(entries.toImmutableList())
            }
        }

        // A numeric group name such as "3" becomes an Id item; any other name, such as "Group A",
        // becomes a Name item.
        val groupId = it.groupName.toIntOrNull()

        if (groupId != null) {
            MatchListItem.Id(groupId, sectionType)
        } else {
            MatchListItem.Name(it.groupName, sectionType)
        }
    }.toPersistentList()
}
