/*
 * Declares what a match-tabs view model exposes: load state, a stream of paged match items and the
 * selected tab group, plus setters for layout, match, index and tabs.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid

abstract class MatchTabsViewModel : BaseViewModel() {
    abstract val loadState: ExecutionResult

    abstract val pagingData: StateStream<ItemList<MatchListItem>>

    abstract val selectedTab: CompetitionMatchListGroup?

    abstract fun setLayoutMode(matchCard: MatchCard)

    abstract fun setMatchUuid(matchUuid: MatchUuid)

    abstract fun setSelectedIndex(position: Int)

    abstract fun setTabs(tabs: List<CompetitionMatchListGroup>)
}
