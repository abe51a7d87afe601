package unnamed

import kotlinx.collections.immutable.ImmutableList

/**
 * One stats list of the competition page (goals, assists, cards ...): its label and its rows, best first. Written
 * from its callers (the held CompetitionPageData names it for the team and player stats; CommonCompetitionPageViewModel's
 * stats and top players tabs).
 */
data class StatCategory<T>(val name: Int, val items: ImmutableList<T>)
