/*
 * Draws the rows of a match timeline in Compose: an event entry, a section header, a divider and a
 * view-all button. EventItem builds an entry from EventDescription, one or two PlayerRow lines and
 * the team logo. EventDescription and EventItem each pick a resource by splitting on the entry
 * subtype and its goal or card kind, one picking a label and the other an icon. Those choices sit
 * in remember blocks keyed on the event, so they are redone only when the event changes.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R

@Composable
fun EventItem(event: TimelineEvent.Entry) {
  // Modifiers apply outside-in, so the background spans the outer 12dp vertical padding, and both
  // decorations sit between that padding and the inner 16dp top and 24dp bottom padding.
  var modifier = Modifier.background(ColorScheme.divider, RectangleShape)
    .padding(vertical = 12.dp)
    .itemDecoration()
    .tintedDecoration(ColorScheme.neutral5)
    .padding(top = 16.dp, bottom = 24.dp)

  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(18.dp),
    verticalAlignment = Alignment.Top,
  ) {
    // Weight 1f gives the column all the row width left after the 52dp logo and the 18dp gap.
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.spacedBy(12.dp),
      horizontalAlignment = Alignment.Start
    ) {
      EventDescription(event = event)
      // This when is used as a value, so it must be exhaustive; a new entry subtype or kind will
      // not compile until it is given an icon here.
      val resId = remember(event) {
        when (event) {
          is TimelineEvent.Entry.Substitution -> R.drawable.ic_sub_on
          is TimelineEvent.Entry.Goal -> when (event.kind) {
            TimelineEvent.GoalKind.Goal -> R.drawable.ic_goal
            TimelineEvent.GoalKind.OwnGoal -> R.drawable.ic_own_goal
            TimelineEvent.GoalKind.PenaltyScored -> R.drawable.ic_penalty_scored
          }
          is TimelineEvent.Entry.Card -> when (event.kind) {
            TimelineEvent.CardKind.YellowCard -> R.drawable.ic_yellow_card
            TimelineEvent.CardKind.SecondYellow -> R.drawable.ic_second_yellow_card
            TimelineEvent.CardKind.RedCard -> R.drawable.ic_red_card
            TimelineEvent.CardKind.Assist -> R.drawable.ic_assist
            TimelineEvent.CardKind.PenaltyMissed -> R.drawable.ic_penalty_missed
            TimelineEvent.CardKind.PenaltySaved -> R.drawable.ic_penalty_missed
          }
        }
      }
      val tint = ContentColors.tint(useAltColor = false, colorScheme = ColorScheme)
      // Only the assist icon gets the theme tint and every other icon gets ColorValue.Unspecified;
      // keying on resId and tint rebuilds the value when either one changes.
      val color = remember(resId, tint) {
        ColorValue(
          value = if (resId == R.drawable.ic_assist) tint else ColorValue.Unspecified)
      }
      PlayerRow(player = event.player, resId to color)
      // A substitution adds a second row for the player going off, with the sub-off icon under the
      // sub-on row of the incoming player.
      if (event is TimelineEvent.Entry.Substitution) {
        PlayerRow(
          player = event.playerOff,
          iconIdAndTint = R.drawable.ic_sub_off to ColorValue(value = ColorValue.Unspecified)
        )
      }
    }
    TeamLogoImage(iconUrl = event.teamLogo, modifier = Modifier.size(52.dp))
  }
}

@Composable
fun EventDescription(event: TimelineEvent.Entry) {
  Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {
    val typography = Typography.flow15
    Text(
      text = StringResolver.resolve(event.titleResId, LocalContext.current.resources),
      style = typography,
      color = ColorScheme.neutral1
    )
    Spacer(modifier = Modifier.width(18.dp))
    // The label is picked by the same subtype and kind split as the icon in EventItem, so a new
    // kind must be mapped in both places.
    val stringRes = remember(event) {
      when (event) {
        is TimelineEvent.Entry.Substitution -> R.string.page_match_substitution
        is TimelineEvent.Entry.Goal -> when (event.kind) {
          TimelineEvent.GoalKind.Goal -> R.string.page_match_goal
          TimelineEvent.GoalKind.OwnGoal -> R.string.page_match_eventsLegend_ownGoal
          TimelineEvent.GoalKind.PenaltyScored -> R.string.page_match_penaltyScored
        }
        is TimelineEvent.Entry.Card -> when (event.kind) {
          TimelineEvent.CardKind.YellowCard -> R.string.page_match_yellowCard
          TimelineEvent.CardKind.SecondYellow -> R.string.page_match_eventsLegend_secondYellow
          TimelineEvent.CardKind.RedCard -> R.string.page_match_redCard
          TimelineEvent.CardKind.Assist -> R.string.page_match_assists
          TimelineEvent.CardKind.PenaltyMissed -> R.string.page_match_penaltyMissed
          TimelineEvent.CardKind.PenaltySaved -> R.string.page_match_penaltySaved
        }
      }
    }
    val details = string(id = stringRes)
    // Goals add the score, so a details string "Goal" with teamA 2 and teamB 1 gives "Goal (2 -
    // 1)"; keying on details as well as event rebuilds the text when the resolved string changes.
    val text = remember(details, event) {
      buildString {
        append(details)
        if (event is TimelineEvent.Entry.Goal) {
          append(" (${event.score.teamA} - ${event.score.teamB})")
        }
      }
    }
    // Weight 1f makes this text take the width left after the title and the 18dp spacer.
    LinkStyledText(
      text = text,
      style = typography,
      modifier = Modifier.weight(1f),
      color = ColorScheme.neutral1,
      selectable = true
    )
  }
}

@Composable
fun PlayerRow(player: TimelineEvent.Player, iconIdAndTint: Pair<Int, ColorValue>) {
  Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    PaddedLabel(
      drawableId = iconIdAndTint.first,
      padding = PaddingSpec.Size(
        horizontal = 24f,
        vertical = 24f
      ),
      contentColor = iconIdAndTint.second.value
    )
    Spacer(modifier = Modifier.width(16.dp))
    PlayerAvatar(imageUrl = player.imageUrl, diameterDp = 32)
    Spacer(modifier = Modifier.width(12.dp))
    val typography = Typography.flow7
    LinkStyledText(
      text = player.name,
      style = typography,
      color = ColorScheme.neutral1
    )
  }
}

@Composable
fun MatchInfoHeader(header: TimelineEvent.Header) {
  // Shows the resolved header title above the subtitle, with a 12dp gap between them.
  Column(
    modifier = Modifier.withBackground()
      .padding(vertical = 12.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    val typography = Typography.flow15
    Text(
      text = StringResolver.resolve(header.titleResId, LocalContext.current.resources),
      style = typography,
      color = ColorScheme.neutral1
    )
    Spacer(modifier = Modifier.height(12.dp))
    val typography1 = Typography.flow7
    Text(
      text = header.subtitle,
      style = typography1,
      color = ColorScheme.neutral1
    )
  }
}

@Composable
fun Divider() {
  HorizontalDivider(
    modifier = Modifier.padding(horizontal = Spacing.s),
    color = ColorScheme.divider
  ) {
    CommentaryTitleShapePreview()
  }
}

@Composable
fun ViewAllButton(onClick: () -> Unit) {
  // The 12dp gap uses the same background modifier as the button box below it.
  Spacer(modifier = Modifier.withBackground().height(12.dp))
  Box(
    modifier = Modifier.withBackground(),
    contentAlignment = Alignment.Center
  ) {
    TextActionButton(
      text = string(id = R.string.page_match_viewAll),
      onClick = onClick
    )
  }
}
