/*
 * A contract for turning a match into a match summary.
 */
package unnamed

interface RequestMapper {
    fun map(match: Match): MatchSummary
}
