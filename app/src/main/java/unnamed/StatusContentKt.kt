/*
 * Renders lineup rows for a match. Each player entry becomes a LineupMatchItem shown by
 * MatchListItem, and its trailing content depends on the entry kind. Starters and substitutes show
 * their shirt number and match rating, while missing players show a status column and an icon for
 * injury or suspension. The status column stacks the entry's description above a reason-specific
 * text, skips either one when it is null, and right-aligns both on a single line.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R
import kotlinx.collections.immutable.persistentListOf
import unnamed.MatchTeamLineup.MissingEntry
import unnamed.MatchTeamLineup.MissingEntry.MissingReason

@Composable
fun MissingEntry.showStatusIcon() {
    // Children run left to right as a 12 dp spacer, the status texts, then the icon, with 8 dp
    // gaps between them.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.width(12.dp))
        showStatusDetails()
        // The when is exhaustive over the two reason kinds: injury gets the injury icon and
        // suspension the red-card icon, drawn in their original colors.
        PaddedLabel(
            icon =
                when (reason) {
                    is MissingReason.InjuryReason -> R.drawable.ic_injury
                    is MissingReason.SuspensionReason -> R.drawable.ic_red_card
                },
            paddingSpec = PaddingSpec(16.dp, 16.dp),
            tint = IconTint.Original,
        )
    }
}

@Composable
fun MatchTeamLineup.PlayerEntry.EventItem(
    isHighlighted: Boolean,
    modifier: Modifier = Modifier,
) {
    // Keyed on the entry, so the item is rebuilt only when an unequal entry arrives; missing
    // entries get an empty score list, since they carry no rating.
    val matchItem =
        remember(this) {
            when (this@EventItem) {
                is MissingEntry ->
                    LineupMatchItem(
                        matchEntityUuid = player.uuid,
                        textPrimary = player.name,
                        image = player.imageUrl,
                        numberIcon = player.shirtNumber,
                        score = persistentListOf(),
                    )
                is MatchTeamLineup.LineupEntry ->
                    LineupMatchItem(
                        matchEntityUuid = player.uuid,
                        textPrimary = player.name,
                        image = player.imageUrl,
                        numberIcon = player.shirtNumber,
                        score = playerMatchRating,
                    )
                is MatchTeamLineup.SubstituteEntry ->
                    LineupMatchItem(
                        matchEntityUuid = player.uuid,
                        textPrimary = player.name,
                        image = player.imageUrl,
                        numberIcon = player.shirtNumber,
                        score = playerMatchRating,
                    )
            }
        }

    MatchListItem(
        matchItem = matchItem,
        isHighlighted = isHighlighted,
        modifier = modifier,
    ) {
        // Branches on the entry kind again to choose the trailing content; lineup and substitute
        // entries are treated alike.
        when (val entry = this@EventItem) {
            is MatchTeamLineup.LineupEntry -> {
                showTextWithIcon(
                    shirtNumber = entry.player.shirtNumber,
                    score = entry.playerMatchRating,
                )
            }
            is MatchTeamLineup.SubstituteEntry -> {
                showTextWithIcon(
                    shirtNumber = entry.player.shirtNumber,
                    score = entry.playerMatchRating,
                )
            }
            is MissingEntry -> {
                entry.showStatusIcon()
            }
        }
    }
}

@Composable
fun MatchTeamLineup.MissingEntry.showStatusDetails() {
    // Injury uses its formatted end date; suspension formats the plural string for the match
    // count, so a count of 2 picks the form for 2 and inserts 2. A null count leaves the text
    // null, and then nothing is shown for it.
    val statusText =
        when (val reason = reason) {
            is MissingReason.InjuryReason -> reason.formattedEndDate
            is MissingReason.SuspensionReason -> {
                reason.matchesNumber
                    ?.let { matchesNumber ->
                        pluralStringResource(
                            id = R.plurals.page_match_lineups_suspension_matchBans,
                            count = matchesNumber,
                            matchesNumber,
                        )
                    }
            }
        }

    // Right-aligns the stacked texts, with 3 dp between them.
    Column(
        verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalAlignment = Alignment.End,
    ) {
        description?.let { description -> showStatusText(description) }

        statusText?.let { it -> showStatusText(status = it) }
    }
}

@Composable
fun showStatusText(
    status: String,
) {
    // Text longer than one line is cut off, since maxLines is 1.
    Text(
        text = status,
        style = AppTypography.getDefaultTextStyle(),
        color = ThemeColors.content,
        textAlign = TextAlign.End,
        maxLines = 1,
    )
}
