/*
 * Builds the match form section of the match details. toMatchStats checks that the team and all
 * four form lists are present. It converts each list into an immutable list of ItemName rows with
 * toPlayerList and pairs each list with a header from buildHeader. The localizer supplies the
 * month labels used in each row's date text.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid

class ScoreboardMapper(val localizer: LabelProvider2) {

  fun toMatchStats(
    team: SportsDataTeam?,
    gameStats: PlayerImageModel,
    matchForm: MatchFormSchema.Forms?
  ): MatchDetailsItem.Form? {
    // Returns null if the team, the form or any of the four lists is missing, so the whole section
    // is dropped.
    if (team == null) return null
    if (matchForm == null) return null

    val resultRecent = matchForm.recentGames ?: return null
    val resultOtherTeam = matchForm.otherRecentGames ?: return null
    val result = matchForm.lastGames ?: return null
    val resultLastGame = matchForm.otherLastGames ?: return null

    val recentGames = toPlayerList(resultRecent)
    // Only our team's recent-games list has to be non-empty; the other three lists may be empty.
    if (recentGames.isEmpty()) return null
    val recentGamesResult = MatchForm.MatchFormResult(recentGames, buildHeader(resultRecent))

    val otherRecentGames = toPlayerList(resultOtherTeam)
    val otherRecentGamesResult = MatchForm.MatchFormResult(
      otherRecentGames,
      buildHeader(resultOtherTeam)
    )

    val lastGame = toPlayerList(result)
    val lastGameResult = MatchForm.MatchFormResult(lastGame, buildHeader(result))

    val otherLastGame = toPlayerList(resultLastGame)
    val otherLastGameResult = MatchForm.MatchFormResult(otherLastGame, buildHeader(resultLastGame))

    return MatchDetailsItem.Form(
      MatchForm(
        ourLastGame = lastGameResult,
        ourRecentGames = recentGamesResult,
        otherLastGame = otherLastGameResult,
        otherRecentGames = otherRecentGamesResult,
        ourTeam = team,
        uxEligible = gameStats.imageUrl,
      )
    )
  }

  fun toPlayerList(playerList: MatchFormSchema.TeamForm): PersistentList<ItemName> {
    // Fills a mutable builder seeded from the empty persistent vector, so the immutable list is
    // produced once at the end.
    val builder = (PersistentVector.EMPTY as PersistentList<ItemName>).builder()
    for (entry in playerList.matches) {
      builder.add(
        ItemName(
          matchId = MatchUuid(entry.match.id),
          teamName = Score(entry.match.score.home, entry.match.score.away),
          competitionName = entry.match.date?.let {
            "${it.day} ${localizer.getLabel(it.month)} ${it.year}"
          }.orEmpty(),
          time = entry.match.date,
          opponentName = entry.match.homeTeam,
          opponentBadge = entry.match.awayTeam,
          result = when (entry.result.ordinal) {
            0 -> ItemName.Outcome.Win
            1 -> ItemName.Outcome.Draw
            2 -> ItemName.Outcome.Lose
            else -> throw NoWhenBranchMatchedException()
          }
        )
      )
    }
    return builder.build()
  }

  companion object {
    /**
     * Both counts are shown against the total: 3 wins and 1 loss out of 5 give won "3/5" and lost
     * "1/5". The percentage follows the summary label in parentheses.
     */
    fun buildHeader(playerList: MatchFormSchema.TeamForm): MatchForm.MatchFormResultStats {
      return MatchForm.MatchFormResultStats(
        form = MatchGameResultsStats(
          won = "${playerList.summary.wins}/${playerList.summary.total}",
          lost = "${playerList.summary.losses}/${playerList.summary.total}",
        ),
        formPercentage = "${playerList.summary.label} (${playerList.summary.percentage})",
      )
    }
  }
}
