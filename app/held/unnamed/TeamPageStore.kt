/*
 * An abstract view model contract for a team page: subclasses expose article, top-player and squad
 * state and accept setters for match cards, video cards and competition name.
 */
package unnamed

abstract class TeamPageStore: ViewModelBase() {
    abstract val articleCards: StateFlow<HomeUiState?>
    abstract val topPlayers: FlowDelegate2<HomeUiState?>
    abstract fun setVideoArticleCards(cards: List<TeamPageMatchesGroup>)
    abstract fun setSummaryMatchCards(summaryMatchCards: MatchCard)
    abstract val squad: SquadInfo?
    abstract fun setCompetitionName(competitionName: String?)
    abstract fun setMatchCards(matchCards: MatchCard)
}
