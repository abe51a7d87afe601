/*
 * Holds the team page match list and turns it into displayed sections. setVideoArticleCards writes
 * the raw groups and setCompetitionName writes the filter, each into its own MutableStateFlow.
 * init combines these two with the repository state and the watched list through
 * ApplyFollowedAndFilter. It passes the io dispatcher, WhileSubscribed(30 seconds) and an empty
 * list to createStateFlowToTag, which produces uiState. follow and unfollow send payloads to the
 * repository on the main dispatcher. getSquad reads the current uiState value.
 */
package unnamed

import kotlin.time.Duration.Companion.seconds
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * View model for the team page match list.
 */
class CommonTeamPageMatchListViewModel(
    private val repository : ActionListener,
    private val followedTeamsProvider: FollowedTeamsProvider,
    private val userSession: CoroutineDispatchers,
    listStore: ListStore,
    private val filterStore: FilterStore,
) : TeamPageStore() {
    private val matchListState: MutableStateFlow<List<TeamPageMatchesGroup>> = MutableStateFlow(emptyList())
    private val filterState: MutableStateFlow<String?> = MutableStateFlow(null)
    private val uiState: StateFlow<List<MatchesSection>>

    init {
        val followed = repository.getState()
        val watched: Flow<List<MatchesSection>> =
            ArrayUtils6.createWithState(listStore, TeamType.Team, ToTeamUuidMapper.instance)
        // The array order must match the parameters of ApplyFollowedAndFilter.invoke: groups,
        // filter, followed, watched. Reordering it would hand values to the wrong parameters.
        val matchesGroups = createStateFlowToTag(
            CombinedFlow(arrayOf(matchListState, filterState, followed, watched), ApplyFollowedAndFilter(this)),
            viewModelScope.withElement(userSession.io()),
            SharingStarted.WhileSubscribed(30.seconds),
            persistentListOf<MatchesSection>()
        )
        this.uiState = matchesGroups
    }


    /**
     * Follows the given match.
     */
    override fun follow(matchCards: MatchCard) {
        viewModelScope.launch(userSession.main()) {
            repository.onClear(matchCards.toAddFollowedMatchPayload())
        }
    }

    /**
     * Returns the date section of the current month of the date from [followedTeamsProvider],
     * else the date section closest in time to that date, or null if there is no date section.
     *
     * @return The matching MatchesSection for the team page, or null if no match is found.
     */
    override fun getSquad(): MatchesSection? {
        val teamDetails = followedTeamsProvider.get()
        val state = uiState.value
        // Sections with other header types are ignored, and the casts below rely on this filter.
        val dateSections = state.filter { section -> section.header is TeamPageMatchesHeader.Date }
        var filteredTeamDetails = dateSections
            .find { section ->
                val date = (section.header as TeamPageMatchesHeader.Date).date
                date.year == teamDetails.year && date.month == teamDetails.month
            }
        // If no section shares the year and month, the fallback picks the section whose date is
        // nearest in absolute time. For example, with a date of 15 March and sections dated 1
        // January and 1 May, May wins (about 47 days against 73). With no date sections the result
        // is null.
        if (filteredTeamDetails == null)
            filteredTeamDetails = dateSections.minByOrNull { section ->
                durationBetween((section.header as TeamPageMatchesHeader.Date).date, teamDetails.toDate()).absoluteValue
            }
        return filteredTeamDetails
    }

    override fun getStateFlow(): StateFlow<List<MatchesSection>> {
        return uiState
    }

    override fun getFilterStateFlow(): StateFlow<String?> {
        return filterState
    }

    /**
     * filterState keeps null, which ApplyFollowedAndFilter treats as no filter, but the store
     * receives "All" instead. The store is written only when the value differs from the previous
     * one.
     */
    override fun setCompetitionName(competitionName : String?) {
        filterState.update {  previous ->
            if (competitionName != previous){
                filterStore.setFilter(competitionName ?: "All")
            }
            competitionName
        }
    }

    override fun unfollow(matchCards: MatchCard) {
        viewModelScope.launch(userSession.main()) {
            repository.onItemsChanged(listOf(MatchUnfollowedPayload(matchCards.uuid.value)))
        }

    }

    override fun setVideoArticleCards(match: List<TeamPageMatchesGroup>) {
        matchListState.update { match }
    }
}
