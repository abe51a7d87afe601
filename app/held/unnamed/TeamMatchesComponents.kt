/*
 * Compose building blocks for a team's match list: a competition dropdown, a per-match card, and a
 * function that adds a header and grouped match rows to a lazy list. CompetitionSelector turns the
 * competition names into menu items whose clicks pass the chosen value to its caller, and it owns
 * only the menu's open/closed state. MatchCard lays out date, title, follow control, status, both
 * teams, logos, score and extra info, and uses MatchStatusLabel for the status line.
 * TeamMatchesList adds one header item when not in summary mode, then for each group a title item,
 * its match items, an optional more button and a separator spacer.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.nornera.mobile.android.feature.sportsdata.ui.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Sizes shared by the card layout; the horizontal padding is tied to the logo size, so changing
 * LogoSize also changes the card's side padding.
 */
internal object TeamMatchesComponents {
    val LogoSize = 32.dp
    val HorizontalPadding = LogoSize
    val TinySpacing = 2.dp
}

/**
 * Shows the current competition with a chevron, and opens a menu listing every entry of
 * competitions with the selected one marked.
 */
@Composable
internal fun CompetitionSelector(
    competitions: ImmutableList<String?>,
    selected: String?,
    onSelected: (String?) -> Unit,
    modifier: Modifier = Modifier
) {
    // A null competition stands for "all competitions", both in the menu entries and in the header
    // text when selected is null.
    val allCompetitionsString =
        stringResource(R.string.page_competition_topCompetitions_allCompetitions)

    Box(modifier, contentAlignment = Alignment.CenterEnd) {
        // Open/closed state lives only in this composable and is lost when it leaves composition.
        val expanded = remember { mutableStateOf(false) }
        // Items are rebuilt only when selected or competitions change, so a new onSelected lambda
        // alone does not replace the captured one.
        val items = remember(selected, competitions) {
            persistentListOf<MenuItem>().builder().apply {
                for (competition in competitions) {
                    // Plain equality, so a null entry is marked selected when selected is null.
                    val isSelected = competition == selected
                    add(
                        MenuItem.create(
                            MenuItem.Kind.Selectable(isSelected),
                            competition ?: allCompetitionsString
                        ) { onSelected(competition) }
                    )
                }
            }.build()
        }
        // Remembered without keys, so the same lambda instance is passed on every recomposition.
        val toggle = remember {
            {
                expanded.value = !expanded.value
            }
        }

        Row(
            modifier = Modifier
                .clickableItem(toggle, true)
                .clip(RoundedCornerShape(4.dp))
                .background(BrandColors.Primary)
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val tint = BrandColors.OnPrimary
            // Weight 1f lets the text take all width left over by the spacer and chevron, keeping
            // the chevron at the end.
            AlignedText(
                text = selected ?: allCompetitionsString,
                style = AppTheme.typography.titleMedium,
                modifier = Modifier.weight(1f),
                color = tint,
                alignment = Alignment.CenterStart
            )

            Spacer(modifier = Modifier.width(6.dp))

            ChevronIcon(
                R.drawable.ic_chevron_down,
                size = IconSize.Fixed(24.dp, 24.dp),
                tint = tint
            )
        }

        // Dismissing only closes the menu; choosing an item calls onSelected through the item's
        // lambda.
        MenuDropdown(
            items = items,
            expanded = expanded.value,
            onDismissRequest = remember { { expanded.value = false } },
            containerColor = AppTheme.colors.surface,
            contentColor = AppTheme.colors.onSurface,
            padding = MenuPadding.Values(PaddingValues(horizontal = AppTheme.dimensions.medium))
        )
    }
}

/**
 * Shows a one-line status text for finished or live matches; scheduled, postponed, cancelled and
 * abandoned matches give an empty text, so nothing is drawn.
 */
@Composable
private fun MatchStatusLabel(match: Match, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val resources = context.resources
    // Keyed on match only; a configuration change that swaps resources keeps the old text until
    // match changes.
    val statusText = remember(match) {
        when (match) {
            is Match.Live -> match.status.toLabel(resources)
            is Match.FullTime -> resources.getString(R.string.generic_match_ft)
            is Match.AfterExtraTime -> resources.getString(R.string.generic_match_aet)
            is Match.Penalties -> resources.getString(R.string.generic_match_pen)
            is Match.Scheduled, is Match.Postponed, is Match.Cancelled, is Match.Abandoned -> ""
        }
    }
    // The live dot appears only in the first or second half, so any other Live status shows its
    // text without it.
    val isLive = remember(match) {
        match is Match.Live && match.status is LabelParts.FirstHalf ||
            match is Match.Live && match.status is LabelParts.SecondHalf
    }

    if (statusText.isNotBlank()) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isLive) {
                LiveIndicator(12.dp, LiveRed, showText = true)
                Spacer(modifier = Modifier.width(4.dp))
            }
            Text(
                text = statusText,
                style = AppTheme.typography.labelSmall,
                color = AppTheme.colors.onSurface,
                maxLines = 1
            )
        }
    }
}

/**
 * One match card; isFromFollowedTeam adds an accent clip around the whole card.
 */
@Composable
private fun MatchCard(
    match: Match,
    isFollowable: Boolean,
    isFollowed: Boolean,
    onFollowClick: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isFromFollowedTeam: Boolean = false
) {
    // Null when no formatter can be resolved
    val dateFormatter = (try {
        // The lookup runs on every recomposition, and any exception leaves the formatter null,
        // which makes the date text empty.
        ServiceLocator.get(DateFormatter::class.java)
    } catch (e: Exception) {
        null
    }) as DateFormatter?
    val date = remember(match.date) {
        match.date?.let { date ->
            dateFormatter?.format(
                date,
                DateFormatter.Pattern.DD_MMM
            )
        }.orEmpty()
    }

    // The clip comes before clickable and background, so the ripple and surface color are both cut
    // to the accent shape.
    val highlight = if (isFromFollowedTeam) {
        Modifier.clip(AccentShape(size = AppTheme.dimensions.small))
    } else {
        Modifier
    }

    Column(
        modifier = modifier.then(
            highlight
                .clickable(onClick = onClick)
                .background(AppTheme.colors.surface)
                .padding(horizontal = TeamMatchesComponents.HorizontalPadding, vertical = 16.dp)
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Three slots: date at the start, title centered, follow control at the end.
        SlotRow(
            startContent = {
                Text(
                    text = date,
                    style = AppTheme.typography.bodySmall,
                    color = AppTheme.colors.onSurface,
                    maxLines = 1
                )
            },
            centerContent = {
                AlignedText(
                    text = match.info.title,
                    style = AppTheme.typography.bodySmall,
                    color = AppTheme.colors.onSurface,
                    alignment = Alignment.Center
                )
            },
            endContent = {
                if (isFollowable) {
                    FavoriteButton(
                        isFollowed = isFollowed,
                        onClick = onFollowClick,
                        size = 24.dp,
                        style = FavoriteButtonStyle.Outlined
                    )
                } else {
                    // Same 24dp as the favorite button, so the title keeps its position whether or
                    // not the match can be followed.
                    Spacer(Modifier.size(24.dp))
                }
            },
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        )

        Spacer(Modifier.height(8.dp))

        MatchStatusLabel(match, Modifier.padding(bottom = TeamMatchesComponents.TinySpacing))

        // The two team columns take half each of the width left after the logos and score, so the
        // score stays centered.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The third argument is true for the home side and false for the away side; the other
            // arguments are the same for both columns.
            TeamColumn(
                match.homeTeam,
                match.info.score.home,
                true,
                Modifier.weight(0.5f),
                AppTheme.typography.bodyMedium.copy(fontSize = 14.sp, lineHeight = 24.sp),
                true
            )

            TeamLogoImage(
                logoUrl = match.homeTeam?.logo,
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .size(TeamMatchesComponents.LogoSize),
                placeholder = ImagePlaceholder.NoPlaceholder
            )

            MatchScore(match, AppTheme.typography.headlineSmall)

            TeamLogoImage(
                logoUrl = match.awayTeam?.logo,
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .size(TeamMatchesComponents.LogoSize),
                placeholder = ImagePlaceholder.NoPlaceholder
            )

            TeamColumn(
                match.awayTeam,
                match.info.score.away,
                false,
                Modifier.weight(0.5f),
                AppTheme.typography.bodyMedium.copy(fontSize = 14.sp, lineHeight = 24.sp),
                true
            )
        }

        // Extra match info sits under the teams row, separated by TinySpacing.
        MatchExtraInfo(
            match,
            Modifier.padding(top = TeamMatchesComponents.TinySpacing),
            AppTheme.typography.labelSmall
        )
    }
}

/**
 * Adds items to the given LazyListScope instead of composing directly. Keys must be unique across
 * the list, so group titles and the string form of entries within a group must not repeat.
 */
internal fun TeamMatchesList(
    screen: LazyListScope,
    state: TeamMatchListStateHolder,
    competitions: ImmutableList<String?>,
    page: TeamPageAdData,
    valueProvider: ValueProvider5,
    isSummary: Boolean,
    placeholder: Placeholder,
    isExpanded: Boolean
) {
    val matchesValued = state.matches
    // The competition selector header is added only outside summary mode.
    if (!isSummary) {
        screen.item(key = "team matches competition selector", contentType = null) {
            TeamMatchesHeader(state, placeholder, isExpanded, competitions, page, valueProvider)
        }
    }
    // The index is used only to decide whether a separator follows the group.
    matchesValued.forEachIndexed { index, item ->
        val description = "team matches ${item.title}"
        screen.item(key = "$description title") {
            Text(item.title)
        }
        // Each match key joins the group description with the entry's string form, for example
        // "team matches Cup " followed by that string.
        screen.items(item.matches, key = { entry -> "$description $entry" }) { entry ->
            TeamMatchItem(entry, isSummary, item, state)
        }
        // In summary mode each group ends with its own more button.
        if (isSummary) {
            screen.item(key = "$description summary more button and spacer") {
                SummaryMoreButton(state)
            }
        }
        // Separators go only between groups: three groups give two spacers and nothing after the
        // last one.
        if (index < matchesValued.lastIndex) {
            screen.item(key = "$description between spacer") {
                Spacer(Modifier.height(TeamMatchesComponents.TinySpacing))
            }
        }
    }
}
