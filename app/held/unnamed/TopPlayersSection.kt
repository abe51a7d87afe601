/*
 * Renders a top-players card inside a lazy list. TopPlayersList adds a sticky header for each stat
 * section and one row per entry. TopPlayersStatLabel draws the localized stat name with rounded
 * top corners. Each PlayerRow draws rank, optional crest, name and value, and a short spacer after
 * the last row rounds the bottom. Rank and value columns line up across rows because each row
 * overlays its text on a zero placeholder sized from the section's entry count and largest value.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import kotlinx.collections.immutable.persistentListOf

/**
 * Counted as the value of entries without a player when TopPlayersList finds a section's largest
 * value.
 */
const val DEFAULT_INDEX = 0

private val sampleStatType = TopPlayerStat.Assists

/**
 * Sample entries cover a player with an image, one without, and two ranks with no player, which
 * PlayerRow shows as "-".
 */
private val samplePlayers =
    persistentListOf(
        TopPlayerEntry(
            1,
            TopPlayer(
                PlayerId("uuid1"),
                "Player Name",
                ImageUrl(""),
                66,
            )
        ),
        TopPlayerEntry(
            2,
            TopPlayer(
                PlayerId("uuid2"),
                "Player Name",
                null,
                60,
            )
        ),
        TopPlayerEntry(
            3,
            null,
        ),
        TopPlayerEntry(
            4,
            null,
        ),
    )

@Composable
fun TopPlayersStatLabel(scope: LazyItemScope, statType: TopPlayerStat) {
    val context = LocalContext.current
    val res = context.resources

    // Keyed on statType, so the string is looked up again only when the stat changes; the when is
    // exhaustive, so a new TopPlayerStat value needs its own string branch here.
    val statLabel = remember(statType) {
        res.getString(
            when (statType) {
                TopPlayerStat.Goals -> R.string.component_topPlayers_goals
                TopPlayerStat.Assists -> R.string.component_topPlayers_assists
                TopPlayerStat.YellowCards -> R.string.component_topPlayers_yellowCards
                TopPlayerStat.RedCards -> R.string.component_topPlayers_redCards
                TopPlayerStat.FoulsCommitted -> R.string.component_topPlayers_foulsCommitted
                TopPlayerStat.FoulsWon -> R.string.component_topPlayers_foulsWon
                TopPlayerStat.Offsides -> R.string.component_topPlayers_offsides
                TopPlayerStat.ShotAccuracy -> R.string.component_topPlayers_shotsOnTarget
                TopPlayerStat.Tackles -> R.string.component_topPlayers_tackles
            }
        )
    }

    // The surface and the text share cardBackground, and only the top corners are clipped so the
    // striped rows below continue the same card.
    val background = LocalAppColors.current.cardBackground
    val spacing = LocalSpacing.current

    // Title row, top of the card
    CardSurface(
        Modifier.inLazyItem(scope)
            .fillMaxWidth()
            .clip(verticalRoundedShape(top = spacing.cornerRadius)),
        background
    ) {
        StyledText(
            statLabel,
            LocalAppTypography.current.header,
            Modifier.background(LocalAppColors.current.cardBackground, RectangleShape)
                .fillMaxWidth()
                .padding(horizontal = LocalSpacing.current.horizontalPadding, vertical = 16.dp),
            LocalAppColors.current.textPrimary
        )
    }
}

@Composable
fun PlayerRow(
    player: TopPlayersOrigin,
    entry: TopPlayerEntry,
    rank: Int,
    matches: Int,
    value: Int,
    color: Color,
    modifier: Modifier
) {
    // Rows without a player get no click handling, so empty ranks are not clickable.
    var rowModifier = Modifier.background(color, RectangleShape).fillMaxWidth()
    val topPlayer = entry.player
    if (topPlayer != null) {
        // Remembered per player so recomposition reuses the same lambda instance.
        val onClick: () -> Unit = remember(topPlayer) { {} }
        rowModifier = rowModifier.clickable(onClick = onClick)
    }

    Row(
        modifier.then(rowModifier.padding(horizontal = 16.dp, vertical = 12.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The zeros reserve the width of the widest rank in the list
        Box(Modifier.wrapContentWidth(), contentAlignment = Alignment.CenterEnd) {
            val style = AppTheme.typography.statValue
            // matches is the section's entry count, so 12 entries give "00" and every rank is laid
            // out two digits wide, with the rank drawn over it at the end.
            val placeholder = remember(matches) { zeroPlaceholder(matches) }
            PlaceholderText(placeholder, style, maxLines = 1)
            StyledLabel(rank.toString(), style, color = AppTheme.colors.textPrimary, maxLines = 1)
        }

        Spacer(Modifier.width(24.dp))

        // Only competition lists show a crest column, using the player's image if present and
        // otherwise a shield icon; team lists skip it.
        when (player) {
            TopPlayersOrigin.Competition -> {
                val imageUrl = entry.player?.imageUrl
                if (imageUrl != null) {
                    RemoteImage(imageUrl, Modifier.size(24.dp), ContentScale.Fit)
                } else {
                    DrawableIcon(R.drawable.ic_shield, IconSize.Fixed(24.dp, 24.dp), AppTheme.colors.textPrimary)
                }

                Spacer(Modifier.width(12.dp))
            }

            TopPlayersOrigin.Team -> {}
        }

        // weight(1f) gives the name whatever width the rank and value columns leave.
        StyledText(
            entry.player?.name ?: "-",
            AppTheme.typography.playerName,
            Modifier.wrapContentHeight().weight(1f),
            AppTheme.colors.textPrimary,
            alignment = Alignment.CenterStart
        )

        // The zeros reserve the width of the largest value in the list
        Box(Modifier.wrapContentWidth(), contentAlignment = Alignment.CenterEnd) {
            val style = AppTheme.typography.statValue
            // value is the section's largest value, not this row's, so values of 66 and 60 both
            // sit over "00" and line up at the end.
            val placeholder = remember(value) { zeroPlaceholder(value) }
            PlaceholderText(placeholder, style, maxLines = 1)
            StyledLabel(
                entry.player?.value?.toString() ?: "-",
                style,
                color = AppTheme.colors.textPrimary,
                maxLines = 1
            )
        }
    }
}

/**
 * Appends one "0" per character of value's decimal form: 66 gives "00", 0 gives "0", and -5 gives
 * "00" because the minus sign counts.
 */
fun zeroPlaceholder(value: Int): String {
    val builder = StringBuilder()
    val length = value.toString().length
    for (i in 0 until length) {
        builder.append("0")
    }
    return builder.toString()
}

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.TopPlayersList(
    origin: TopPlayersOrigin,
    section: TopPlayersGroup
) {
    // The header key comes from the stat type's hash and row keys from stat type plus index, so
    // one list must not hold two sections with the same stat type or keys repeat.
    stickyHeader(section.statType.hashCode()) {
        TopPlayersStatLabel(
            this,
            section.statType,
        )
    }

    itemsIndexed(
        section.entries,
        key = { index, _ -> "${section.statType}_$index" }
    ) { index, content ->
        val maxValue = remember(section) { section.entries.maxOf { it.player?.value ?: DEFAULT_INDEX } }
        // Even indices use cardBackground and odd ones cardBackgroundAlternate, striping the rows.
        val w = if (index % 2 == 0) {
            LocalAppColors.current.cardBackground
        } else {
            LocalAppColors.current.cardBackgroundAlternate
        }

        PlayerRow(origin, content, content.rank, section.entries.size, maxValue, w, Modifier.inLazyItem(this))

        // Rounded bottom edge closing the card
        if (index == section.entries.lastIndex) {
            val spacing = LocalSpacing.current
            Spacer(
                Modifier.inLazyItem(this)
                    .clip(verticalRoundedShape(bottom = spacing.cornerRadius))
                    .background(LocalAppColors.current.cardBackground, RectangleShape)
                    .fillMaxWidth()
                    .height(20.dp)
            )
        }
    }
}
