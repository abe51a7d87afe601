/*
 * Builds one row of a player statistics table inside a lazy Compose list. Each row has a localized
 * stat label that takes the spare width, followed by right-aligned value cells. Each cell renders
 * plain text, a bold localized total label or a crest image, chosen by its HeaderContent variant.
 * The row's corner clipping, background colour and bottom padding change with the highlighted and
 * compact flags passed in for each row.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R
import kotlinx.collections.immutable.ImmutableList
import unnamed.HeaderContent.CrestContent
import unnamed.HeaderContent.TextContent
import unnamed.HeaderContent.TotalTextContent

/**
 * Shared spacing values. horizontalPadding and verticalPadding inset each value cell, and
 * verticalPadding also sets the crest image size.
 */
private val rowPadding = 16.dp

private val mediumSpacing = 12.dp

private val smallSpacing = 6.dp

private val horizontalPadding = 40.dp

private val verticalPadding = 20.dp

/**
 * Draws one value cell centered inside 40dp start and end insets and a 20dp top inset, with no
 * bottom inset, so every cell adds at least 80dp of width to the row.
 */
@Composable
fun PlayerStatValue(content: HeaderContent) {
  Box(
    modifier = Modifier.padding(start = horizontalPadding, top = verticalPadding, end = horizontalPadding),
    contentAlignment = Alignment.Center,
  ) {
    // TextContent shows its own text in the regular tabular style. TotalTextContent is matched as
    // a single object and shows the localized total label in bold. CrestContent loads its image
    // URL into a 20dp square.
    when (content) {
      is TextContent -> LinkStyledText(
        text = content.text,
        style = AppTypography.bodyNormalTabular,
        color = LocalColorScheme.current.primaryText,
        alignment = Alignment.Center,
      )

      TotalTextContent -> LinkStyledText(
        text = stringResource(R.string.generic_total),
        style = AppTypography.bodyBoldTabular,
        color = LocalColorScheme.current.primaryText,
        alignment = Alignment.Center,
      )

      is CrestContent -> FallbackImage(imageUrl = content.imageUrl, modifier = Modifier.size(verticalPadding))
    }
  }
}

/**
 * Adds the row as one lazy list item. A null stat gives an empty label, so only the value cells
 * show.
 */
fun LazyListScope.PlayerStatRow(
  stat: PlayerStatClass?,
  items: ImmutableList<HeaderContent>,
  isHighlighted: Boolean,
  isCompact: Boolean,
) {
  // Lazy list keys must be unique within the list, so a list can hold only one row per stat. A
  // null stat yields the key "player_stat_row null".
  item(key = "player_stat_row $stat") {
    Row(
      modifier = Modifier
        .padding(horizontal = currentSpacing().horizontalMargin)
        .let {
          // Clipping comes before background, so the background follows the rounded bottom corners
          // while the top corners stay square. Compact rows also get 28dp of bottom padding (12 +
          // 16) instead of 12dp.
          if (isCompact) {
            it.clip(
              RoundedCornerShape(
                bottomStart = currentSpacing().cornerRadius,
                bottomEnd = currentSpacing().cornerRadius,
                topStart = 0.dp,
                topEnd = 0.dp,
              ),
            )
          } else {
            it
          }
        }
        .background(
          color =
          if (isHighlighted) {
            currentColors().highlightBackground
          } else {
            currentColors().rowBackground
          },
          shape = RectangleShape,
        )
        .padding(
          start = rowPadding,
          top = mediumSpacing,
          end = rowPadding,
          // Compact rows get extra room below for the rounded bottom edge.
          bottom = if (isCompact) mediumSpacing + (16).dp else mediumSpacing,
        )
        .fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(smallSpacing, Alignment.End),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Each stat maps to its string resource. The when has no else branch, so every stat value
      // needs an entry. A null stat skips the lookup and leaves text null, which the label turns
      // into an empty string.
      val text = stat?.let {
        stringResource(
          when (stat) {
            PlayerStatClass.APPEARANCES -> R.string.page_player_stats_appearances
            PlayerStatClass.STARTING_ELEVEN -> R.string.page_player_stats_startingEleven
            PlayerStatClass.MINUTES_PLAYED -> R.string.page_player_stats_minutesPlayed
            PlayerStatClass.GOALS -> R.string.page_player_stats_goals
            PlayerStatClass.MINUTES_PER_GOAL -> R.string.page_player_stats_minutesPerGoal
            PlayerStatClass.PENALTY_GOALS -> R.string.page_player_stats_penaltyGoals
            PlayerStatClass.PENALTIES_MISSED -> R.string.page_player_stats_penaltiesMissed
            PlayerStatClass.OWN_GOALS -> R.string.page_player_stats_ownGoals
            PlayerStatClass.GOALS_INSIDE_BOX -> R.string.page_player_stats_goalsInsideBox
            PlayerStatClass.GOALS_OUTSIDE_BOX -> R.string.page_player_stats_goalsOutsideBox
            PlayerStatClass.HEADED_GOALS -> R.string.page_player_stats_headedGoals
            PlayerStatClass.STRIKED_GOALS -> R.string.page_player_stats_strikedGoals
            PlayerStatClass.HIT_WOODWORK -> R.string.page_player_stats_hitWoodwork
            PlayerStatClass.SHOTS_ON_TARGET -> R.string.page_player_stats_shotsOnTarget
            PlayerStatClass.SHOTS_OFF_TARGET -> R.string.page_player_stats_shotsOffTarget
            PlayerStatClass.BLOCKED_SHOTS -> R.string.page_player_stats_blockedShots
            PlayerStatClass.FREEKICK_GOALS -> R.string.page_player_stats_freekickGoals
            PlayerStatClass.GOALS_FROM_BENCH -> R.string.page_player_stats_goalsFromBench
            PlayerStatClass.FIRST_GOALSCORER -> R.string.page_player_stats_firstGoalscorer
            PlayerStatClass.ASSISTS -> R.string.page_player_stats_assists
            PlayerStatClass.TOTAL_CARDS -> R.string.page_player_stats_totalCards
            PlayerStatClass.RED_CARDS -> R.string.page_player_stats_redCards
            PlayerStatClass.YELLOW_CARDS -> R.string.page_player_stats_yellowCards
            PlayerStatClass.CORNERS -> R.string.page_player_stats_corners
            PlayerStatClass.CROSSES -> R.string.page_player_stats_crosses
            PlayerStatClass.TACKLES -> R.string.page_player_stats_tackles
            PlayerStatClass.CLEARANCES -> R.string.page_player_stats_clearances
            PlayerStatClass.FOULS_COMMITED -> R.string.page_player_stats_foulsCommited
            PlayerStatClass.FOULS_SUFFERED -> R.string.page_player_stats_foulsSuffered
            PlayerStatClass.PENALTIES_COMMITED -> R.string.page_player_stats_penaltiesCommited
            PlayerStatClass.OFFSIDES -> R.string.page_player_stats_offsides
            PlayerStatClass.KEY_PASSES -> R.string.page_player_stats_keyPasses
            PlayerStatClass.SUCCESSFUL_CROSSES -> R.string.page_player_stats_successfulCrosses
            PlayerStatClass.GOALS_CONCEDED -> R.string.page_player_stats_goalsConceded
            PlayerStatClass.CLEAN_SHEETS -> R.string.page_player_stats_cleanSheets
            PlayerStatClass.PENALTY_SAVES -> R.string.page_player_stats_penaltySaves
            PlayerStatClass.SAVES -> R.string.page_player_stats_saves
          },
        )
      }
      // Weight 1f makes the label absorb all width the cells leave, which pushes the cells to the
      // end edge with 6dp gaps.
      LinkStyledText(
        text = text.orEmpty(),
        style = currentDimensions().labelStyle,
        modifier = Modifier.weight(1f),
        color = currentColors().labelText,
        alignment = Alignment.CenterStart,
      )
      // Cells appear in list order after the label, and an empty list leaves a row that holds only
      // the label.
      for (item in items) {
        PlayerStatValue(item)
      }
    }
  }
}
