/*
 * Immutable data that pairs a MatchesHeader with its immutable list of MatchCard entries.
 */
package unnamed

data class TeamPageMatchesGroup(
    val matchesHeader: MatchesHeader,
    val matches: ImmutableList<MatchCard>,
)
