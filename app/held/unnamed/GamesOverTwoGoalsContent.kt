/*
 * Renders a head-to-head statistics block that pairs the over-two-goals and both-teams-scored game
 * counts with the two teams' goal totals.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.nornera.mobile.android.feature.sportsdata.ui.R

class GamesOverTwoGoalsContent(private val uiState: HeadToHeadStatsUiState) {

  @Composable
  operator fun invoke(insets: n89) {
    // Rows appear in array order, over-two-goals first; home takes team A goals and away takes
    // team B goals.
    GoalsScoredSection.StatisticsRows(
      statisticsRows =
      arrayOf(
        R.string.page_match_gamesOverTwoGoals to uiState.stats.gamesStats.gamesOverTwoGoals,
        R.string.page_match_bothTeamsScored to uiState.stats.gamesStats.bothTeamsScored,
      ),
      modifier = hp.a(Modifier, insets),
      score =
      Score(
        home = uiState.stats.teamAGoals,
        away = uiState.stats.teamBGoals,
      ),
    )
  }
}
