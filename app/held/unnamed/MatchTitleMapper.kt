/*
 * Builds a comments page item titled from a match's teams and competition.
 */
package unnamed

object MatchTitleMapper {
    fun buildTitle(matchInfo: MatchInfo): PageItem.Comments? {
        // Matches lacking a uuid get no item.
        val matchUuid = matchInfo.uuid ?: return null
        val home = matchInfo.homeTeam?.displayName
        val away = matchInfo.awayTeam?.displayName
        return PageItem.Comments(matchUuid, "$home v $away - ${matchInfo.competition.displayName}")
    }
}
