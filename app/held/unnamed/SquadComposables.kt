/*
 * Builds the squad section of a team page inside a grouped lazy list. Each role gets a sticky
 * header and then one row per player, with row shading that alternates and a closing spacer after
 * the last row. Each player row shows a photo with an optional crest badge, a shirt number, the
 * name with an optional loan line, and a strip of statistics. Player headers show icons in the
 * same order as each row's statistics. Both strips use itemSpacing and iconSize cells, so every
 * value sits under its icon. The rounding flags decide whether the header's top corners and the
 * final spacer's bottom corners are rounded.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import kotlinx.collections.immutable.ImmutableList

/**
 * Width of each header icon and of each statistic cell; the header icons and the statistic values
 * line up only while both use this value.
 */
private val iconSize = 24.dp

/**
 * Gap shared by the header icon row and the statistics row, for the same alignment reason as
 * iconSize.
 */
private val itemSpacing = 8.dp

/**
 * Adds one role's header and player rows to the group. Call it once per role so each role gets its
 * own sticky header.
 */
fun GroupBuilder.showSquadList(
  position: PlayerRole,
  players: ImmutableList<TeamPageSquadPlayer>,
  squadState: TeamPageRounding,
) {
  // The header key is an Int and the row keys are Strings, so a header key can never equal a row
  // key.
  stickyHeader(
    key = position.hashCode(),
  ) {
    showPositionHeader(scope = this, position = position, roundingState = squadState)
  }
  // Row keys join the role hash and the list index; with a hash of 7, the third player gets the
  // key "7_2".
  itemsIndexed(
    items = players,
    key = { index, _ -> "${position.hashCode()}_$index" },
  ) { index, player ->
    val absBackgroundColor = if (index % 2 == 0) {
      LocalColorScheme.current.surface
    } else {
      LocalColorScheme.current.surfaceVariant
    }

    showPlayerCard(player.playerData, player.stats, player.onLoan, player.crestUrl, absBackgroundColor, Modifier.groupItem(this))
    // The last row of a group gets a closing spacer, rounded at the bottom when requested.
    if (index == players.lastIndex) {
      // Remembered per squadState: a rounded bottom gets a 24.dp spacer, otherwise the spacer is
      // 8.dp.
      val bottomSpacerHeight = remember(squadState) {
        if (squadState.bottom) 24.dp else 8.dp
      }
      var bottomSpacerModifier = Modifier.groupItem(this)
      if (squadState.bottom) {
        // The clip comes before background in the chain, so the surface colour is painted inside
        // the rounded shape.
        bottomSpacerModifier = bottomSpacerModifier.clip(
          verticalRoundedShape(bottom = LocalDimens.current.cornerRadius),
        )
      }
      Spacer(
        modifier = bottomSpacerModifier
          .background(LocalColorScheme.current.surface)
          .fillMaxWidth()
          .height(bottomSpacerHeight),
      )
    }
  }
}

/**
 * Lays out one player row; loan text and statistics are drawn only when their arguments are
 * non-null.
 */
@Composable
fun showPlayerCard(
  player: SportsDataPlayer,
  stats: TeamPageSquadPlayerStats?,
  onLoan: TeamPageOnLoan?,
  crestUrl: ImageUrl?,
  absBackgroundColor: Color,
  modifier: Modifier,
) {
  val context = LocalContext.current
  val resources = context.resources
  // The caller's modifier comes first. Because clickable sits before padding, taps on the padding
  // also call player.onClick.
  Row(
    modifier = modifier.then(
      Modifier
        .background(color = absBackgroundColor)
        .fillMaxWidth()
        .clickable { player.onClick() }
        .padding(
          horizontal = 16.dp,
          vertical = 8.dp,
        ),
    ),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // BottomEnd alignment places the crest badge over the lower-right corner of the 44.dp photo.
    Box(
      contentAlignment = Alignment.BottomEnd,
    ) {
      PlayerImage(imageUrl = player.imageUrl, size = 44.dp)
      if (crestUrl != null) {
        // White 18.dp circle behind the crest; the 2.dp padding keeps the cropped image inside the
        // circle.
        Box(
          modifier = Modifier
            .clip(CircleShape)
            .background(Color.White)
            .size(18.dp),
          contentAlignment = Alignment.Center,
        ) {
          RemoteImage(
            url = crestUrl,
            modifier = Modifier
              .fillMaxSize()
              .padding(2.dp),
            contentScale = ContentScale.Crop,
          )
        }
      }
    }
    Spacer(
      modifier = Modifier.width(
        width = 16.dp,
      ),
    )
    showNumber(number = player.shirtNumber)
    // Weight 1f gives the name column all the width left over, which pushes the statistics to the
    // end of the row.
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
      AlignedText(
        text = player.name,
        style = LocalAppTypography.current.bodyLarge,
        color = LocalColorScheme.current.onBackground,
        contentAlignment = Alignment.CenterStart,
      )
      if (onLoan != null) {
        // fromTeam is checked before toTeam, so when both are set only the "from" text appears.
        // When neither is set, the text is empty and the check below hides it.
        val onLoanSuffixText = remember(onLoan) {
          when {
            onLoan.fromTeam != null -> resources.getString(R.string.page_team_squad_onLoanFrom, onLoan.fromTeam)
            onLoan.toTeam != null -> resources.getString(R.string.page_team_squad_onLoanAt, onLoan.toTeam)
            else -> ""
          }
        }
        if (onLoanSuffixText.isNotBlank()) {
          AppText(
            text = onLoanSuffixText,
            style = LocalAppTypography.current.labelSmall,
            color = LocalColorScheme.current.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
          )
        }
      }
    }
    // The gap before the statistics is added only when there are statistics, so rows without them
    // end at the name column.
    if (stats != null) {
      Spacer(
        modifier = Modifier.width(
          width = 16.dp,
        ),
      )
      showPlayerStats(stats = stats)
    }
  }
}

/**
 * The five values follow the icon order in showEventIcons: appearances, goals, assists, yellow
 * cards, red cards. Changing one list without the other puts values under the wrong icons.
 */
@Composable
fun showPlayerStats(stats: TeamPageSquadPlayerStats) {
  Row(
    modifier = Modifier,
    horizontalArrangement = Arrangement.spacedBy(itemSpacing),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    showStat(quantity = stats.appearances)
    showStat(quantity = stats.goals)
    showStat(quantity = stats.assists)
    showStat(quantity = stats.yellowCards)
    showStat(quantity = stats.redCards)
  }
}

@Composable
fun showStat(
  quantity: String,
) {
  // The fixed iconSize width keeps each value in a cell as wide as the icon above it.
  AlignedText(
    text = quantity,
    style = LocalAppTypography.current.labelMedium,
    modifier = Modifier.width(iconSize),
    color = LocalColorScheme.current.onBackground,
    contentAlignment = Alignment.Center,
    autoSize = true,
  )
}

/**
 * Draws the sticky header for one role: an uppercased title and, for player roles, the statistic
 * icons.
 */
@Composable
fun showPositionHeader(
  scope: GroupItemScope,
  position: PlayerRole,
  roundingState: TeamPageRounding,
) {
  val context = LocalContext.current
  val resources = context.resources
  // Remembered per position; Manager has its own title, and player roles are mapped through their
  // PlayerPosition.
  val headingTitle = remember(position) {
    when (position) {
      PlayerRole.Manager -> resources.getString(R.string.page_team_squad_position_manager)
      is PlayerRole.Player -> when (position.position) {
        PlayerPosition.Unknown -> resources.getString(R.string.page_team_squad_position_unknown)
        PlayerPosition.Attack -> resources.getString(R.string.page_team_squad_position_attackers)
        PlayerPosition.Defence -> resources.getString(R.string.page_team_squad_position_defenders)
        PlayerPosition.Goalkeeper -> resources.getString(R.string.page_team_squad_position_goalkeepers)
        PlayerPosition.Midfield -> resources.getString(R.string.page_team_squad_position_midfielders)
      }
    }
  }
  val absBackgroundColor = LocalColorScheme.current.surface
  var surfaceBaseModifier = Modifier
    .groupItem(scope)
    .fillMaxWidth()
  // Only the top corners are ever rounded here; bottom rounding belongs to the spacer added by
  // showSquadList.
  if (roundingState.top) {
    surfaceBaseModifier = surfaceBaseModifier.clip(
      verticalRoundedShape(top = LocalDimens.current.cornerRadius),
    )
  }
  Surface(
    modifier = surfaceBaseModifier,
    color = absBackgroundColor,
  ) {
    Row(
      modifier = Modifier
        .background(LocalColorScheme.current.surface)
        .fillMaxWidth()
        .padding(
          horizontal = LocalDimens.current.horizontalPadding,
          vertical = 16.dp,
        ),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      AlignedText(
        modifier = Modifier.weight(1f),
        text = headingTitle.uppercase(),
        style = LocalAppTypography.current.titleSmall,
        color = LocalColorScheme.current.onSurface,
      )
      // Icons appear only for PlayerRole.Player, so the Manager header has a title only.
      if (position is PlayerRole.Player) {
        Spacer(
          modifier = Modifier.width(
            width = 16.dp,
          ),
        )
        showEventIcons()
      }
    }
  }
}

@Composable
fun showEventIcons() {
  val tintColor = LocalColorScheme.current.onSurface
  // The yellow and red card icons get Color.Unspecified instead of the theme tint, while the other
  // three use onSurface.
  listOf(
    R.drawable.ic_user to tintColor,
    R.drawable.ic_ball to tintColor,
    R.drawable.ic_assist_filled to tintColor,
    R.drawable.ic_yellow_card_new to Color.Unspecified,
    R.drawable.ic_red_card_new to Color.Unspecified,
  ).let { data ->
    Row(
      modifier = Modifier,
      horizontalArrangement = Arrangement.spacedBy(itemSpacing),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Each pair is drawn as a fixed iconSize-by-iconSize badge in list order.
      data.forEach { (icon, iconTint) ->
        showIconBadge(icon = icon, size = IconSize.Fixed(iconSize, iconSize), tint = iconTint)
      }
    }
  }
}

/**
 * For a null number, nothing is drawn, including the trailing spacer, so the name moves left.
 */
@Composable
fun showNumber(
  number: Int?,
) {
  if (number != null) {
    Box(
      modifier = Modifier.wrapContentSize(),
      contentAlignment = Alignment.CenterStart,
    ) {
      val numberStyle = LocalAppTypography.current.bodySmall
      // Reserves the width of two digits so the numbers line up.
      PlaceholderText(text = "00", style = numberStyle, maxLines = 1)
      // Drawn in the same Box as the placeholder, so the Box takes the wider of "00" and the real
      // number; a three-digit number makes it wider.
      AppText(
        text = number.toString(),
        style = numberStyle,
        color = LocalColorScheme.current.onSurface,
        maxLines = 1,
      )
    }
    // The gap after the number exists only when a number was drawn.
    Spacer(
      modifier = Modifier.width(
        width = 8.dp,
      ),
    )
  }
}
