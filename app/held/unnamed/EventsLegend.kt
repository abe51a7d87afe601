/*
 * Builds a match-event legend as a run of lazy-list items that together look like one rounded
 * card. A title item is clipped at its top corners, rows of icon-and-label pairs have square
 * backgrounds, and a spacer is rounded at its bottom corners, all painted with the same surface
 * colour. addLegendSection must emit them in that order for the card edges to line up. The entries
 * are a fixed base of nine followed by extras chosen by LegendVariant, split into rows of two;
 * LegendPair lays out one row and LegendItem draws each icon and its label.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.plus

/**
 * Top of the card: the clip gives the rounded top corners, so the background itself can stay
 * rectangular. The uneven padding, 16dp on top and 8dp below, leaves room above the title and
 * keeps it close to the first row.
 */
@Composable
fun LegendTitle(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .clip(topRoundedShape(AppTheme.dimensions.cornerRadius))
                .background(
                    color = AppTheme.colors.surface,
                    shape = RectangleShape
                )
                .padding(
                    start = AppTheme.dimensions.spacing,
                    top = 16.dp,
                    end = AppTheme.dimensions.spacing,
                    bottom = 8.dp
                )
        ),
        contentAlignment = Alignment.CenterStart
    ) {
        // Held to one line with an ellipsis so that a long translated title cannot make the header
        // taller.
        Text18(
            text = stringResource(R.string.page_match_eventsLegend_title),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.headline,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Shared by every variant and always shown first, in this order; addLegendSection appends any
 * variant-specific entries after them.
 */
val LEGEND_ENTRIES: PersistentList<LegendEntry> = persistentListOf(
    LegendEntry(
        icon = R.drawable.ic_goal,
        label = R.string.page_match_goal
    ),
    LegendEntry(
        icon = R.drawable.ic_penalty_scored,
        label = R.string.page_match_penaltyScored
    ),
    LegendEntry(
        icon = R.drawable.ic_own_goal,
        label = R.string.page_match_eventsLegend_ownGoal
    ),
    LegendEntry(
        icon = R.drawable.ic_penalty_missed,
        label = R.string.page_match_penaltyMissed
    ),
    LegendEntry(
        icon = R.drawable.ic_assist,
        label = R.string.page_match_eventsLegend_assist
    ),
    LegendEntry(
        icon = R.drawable.ic_yellow_card,
        label = R.string.page_match_yellowCard
    ),
    LegendEntry(
        icon = R.drawable.ic_second_yellow_card,
        label = R.string.page_match_eventsLegend_secondYellow
    ),
    LegendEntry(
        icon = R.drawable.ic_red_card,
        label = R.string.page_match_redCard
    ),
    LegendEntry(
        icon = R.drawable.ic_injury,
        label = R.string.page_match_eventsLegend_injury
    )
)

fun LazyListScope.addLegendSection(variant: LegendVariant) {
    // Keys must be unique within a lazy list, so this section can be added only once per list.
    item(key = "legend title") {
        LegendTitle()
    }
    // Base plus extras: AdditionalInfoMatch and SMLMatch give 9 + 3 = 12 entries, which is six
    // full rows. EPLMatch gives 11, which is six rows with one entry in the last. Any other
    // variant keeps the 9 base entries, which is five rows.
    val entries = LEGEND_ENTRIES + when (variant) {
        LegendVariant.AdditionalInfoMatch -> {
            persistentListOf(
                LegendEntry(
                    icon = R.drawable.ic_sub_on_off,
                    label = R.string.page_match_substitution
                ),
                LegendEntry(
                    icon = R.drawable.ic_whistle,
                    label = R.string.page_match_keyEvents_kickOff
                ),
                LegendEntry(
                    icon = R.drawable.ic_var,
                    label = R.string.page_match_var
                )
            )
        }

        LegendVariant.EPLMatch -> {
            persistentListOf(
                LegendEntry(
                    icon = R.drawable.ic_sub_on,
                    label = R.string.page_match_eventsLegend_subOn
                ),
                LegendEntry(
                    icon = R.drawable.ic_sub_off,
                    label = R.string.page_match_eventsLegend_subOff
                )
            )
        }

        LegendVariant.SMLMatch -> {
            persistentListOf(
                LegendEntry(
                    icon = R.drawable.ic_sub_on,
                    label = R.string.page_match_eventsLegend_subOn
                ),
                LegendEntry(
                    icon = R.drawable.ic_sub_off,
                    label = R.string.page_match_eventsLegend_subOff
                ),
                LegendEntry(
                    icon = R.drawable.ic_misconduct_suspension,
                    label = R.string.page_match_eventsLegend_misconductSuspension
                )
            )
        }

        else -> persistentListOf()
    }
    // Entries are shown two per row
    ArrayOps.forEachChunk(2, { chunk: List<LegendEntry> ->
        val first = chunk[0]
        // With an odd count the last chunk holds one entry, so second is null there.
        val second = chunk.getOrNull(1)
        // Row items get no key, so the list identifies them by position.
        item {
            Pair(first, second).LegendPair(modifier = Modifier.applyInsets(this))
        }
    }, entries)
    // Its height equals the corner radius, so the rounded bottom corners fit exactly and close the
    // card that LegendTitle opened.
    item(key = "legend rounded bottom space") {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppTheme.dimensions.cornerRadius)
                .background(
                    color = AppTheme.colors.surface,
                    shape = RoundedCornerShape(
                        bottomStart = AppTheme.dimensions.cornerRadius,
                        bottomEnd = AppTheme.dimensions.cornerRadius
                    )
                )
        )
    }
}

/**
 * Both halves take equal weight, so the two columns line up from row to row whatever the label
 * lengths. When second is null its half is still laid out empty, which keeps a lone final entry in
 * the left column.
 */
@Composable
fun Pair<LegendEntry, LegendEntry?>.LegendPair(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.then(
            Modifier
                .background(
                    color = LocalAppColors.current.surface,
                    shape = RectangleShape
                )
                .padding(horizontal = LocalAppDimensions.current.spacing, vertical = 8.dp)
        ),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.weight(1f, true),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            first.LegendItem()
        }
        Row(
            modifier = Modifier.weight(1f, true),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            second?.LegendItem()
        }
    }
}

/**
 * Emits an icon and a label side by side into the caller's Row, which spaces them 8dp apart.
 */
@Composable
fun LegendEntry.LegendItem() {
    val textColor = LocalAppColors.current.textSecondary
    // Only the assist, whistle and VAR icons are tinted; the rest keep their own colours
    val tint = remember(this) {
        if (icon != R.drawable.ic_assist && icon != R.drawable.ic_whistle && icon != R.drawable.ic_var) {
            Color.Unspecified
        } else {
            textColor
        }
    }

    // Uses a fixed 24dp by 24dp box, so icons of different sizes take the same width and every
    // label starts at the same place.
    PaddedLabel(
        iconDrawableResource = icon,
        padding = PaddingSpec.Fixed(24.dp, 24.dp),
        iconColor = tint
    )
    Text(
        text = stringResource(label),
        style = LocalAppTypography.current.h3,
        color = textColor
    )
}
