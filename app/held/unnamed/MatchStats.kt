/*
 * Renders a match statistics page as lazy list content. MatchStatsContent reads both teams and the
 * stat groups from MatchStatsUiState and passes each group to StatSection. StatSection emits a
 * header row with both team logos, one comparison row per stat and a closing spacer. Each
 * comparison row shows the home and away values around a localized stat label, with a WeightedBar
 * underneath. In preview mode only the summary group appears, followed by a view-all button that
 * calls back into the state.
 */
package unnamed

import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

/**
 * Header for one stat group: home logo, the group title in upper case and away logo in one row,
 * with 12 dp above and 14 dp below on a full-width surface background. Both image URLs may be null
 * and are passed on unchanged to TeamLogoImage.
 */
@Composable
fun TeamsHeaderRow(
    titleRes: Int,
    modifier: Modifier = Modifier,
    homeImageUrl: ImageUrl? = null,
    awayImageUrl: ImageUrl? = null,
) {
    // The caller's modifier is applied first, so any padding it sets sits outside the surface
    // background added here.
    Column(
        modifier = modifier.then(
            Modifier
                .background(AppTheme.colors.surface)
                .fillMaxWidth()
        ),
    ) {
        Spacer(modifier = Modifier.height(12.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TeamLogoImage(
                imageUrl = homeImageUrl,
                modifier = Modifier.size(50.dp),
            )

            // Weight 1 gives the title all the width left after the two 50 dp logos and the 16 dp
            // gaps, which keeps the logos at the row ends inside the 32 dp side padding.
            AlignedText(
                text = stringResource(titleRes).uppercase(),
                style = AppTheme.typography.titleMedium,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.onSurface,
                contentAlignment = Alignment.Center,
            )

            TeamLogoImage(
                imageUrl = awayImageUrl,
                modifier = Modifier.size(50.dp),
            )
        }

        Spacer(modifier = Modifier.height(14.dp))
    }
}

/**
 * Draws an empty, full-width, surface-coloured ColoredSurface inset horizontally by the theme's
 * divider padding; the caller's modifier is applied before these, and nothing is placed inside it.
 */
@Composable
fun SectionBackground(
    modifier: Modifier = Modifier,
) {
    ColoredSurface(
        color = AppTheme.colors.surface,
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .padding(PaddingValues(horizontal = AppTheme.dimens.dividerPadding))
        ),
    ) {
    }
}

/**
 * One stat line: home value on the left, localized stat name in the middle, away value on the
 * right, then an 8 dp gap and a WeightedBar built from the two ratios. Labels are shown as given,
 * one line each, and the ratios are not checked or normalised here. Optional sub-labels are placed
 * in mirrored order, so each team's sub-label sits on the side nearer the centre label.
 */
@Composable
fun StatComparisonRow(
    stat: StatType,
    homeRatio: Float,
    awayRatio: Float,
    homeLabel: String,
    awayLabel: String,
    modifier: Modifier = Modifier,
    homeSubLabel: String? = null,
    awaySubLabel: String? = null,
) {
    Column(
        modifier = modifier.then(
            Modifier
                .background(AppTheme.colors.surface)
                .padding(start = AppTheme.dimens.rowPadding, end = AppTheme.dimens.rowPadding)
        ),
    ) {
        StatRowLayout(
            startContent = {
                AppText(
                    text = homeLabel,
                    style = AppTheme.typography.titleMedium,
                    color = AppTheme.colors.onSurface,
                    maxLines = 1,
                )
                if (homeSubLabel != null) {
                    // This gap is emitted only together with a sub-label, so rows without one get
                    // no extra space.
                    Spacer(modifier = Modifier.width(8.dp))
                    AppText(
                        text = homeSubLabel,
                        style = AppTheme.typography.bodySmall,
                        color = AppTheme.colors.onSurface,
                        maxLines = 1,
                    )
                }
            },
            centerContent = {
                // Label resource for the stat, cached per stat type
                val titleRes = remember(stat) {
                    // The when is used as a value with no else branch, so it must stay exhaustive:
                    // adding a StatType constant without a branch here stops compilation. Keyed on
                    // stat, the lookup reruns only when a reused row receives a different stat.
                    when (stat) {
                        StatType.BALL_POSSESSION -> R.string.page_match_stats_summary_ballPossession
                        StatType.TOTAL_SHOTS -> R.string.page_match_stats_summary_totalShots
                        StatType.CORNERS -> R.string.page_match_stats_summary_corners
                        StatType.FOULS -> R.string.page_match_stats_summary_fouls
                        StatType.SHOTS_ACCURACY -> R.string.page_match_stats_attacking_shotsAccuracy
                        StatType.SHOTS_OFF_TARGET -> R.string.page_match_stats_attacking_shotsOffTarget
                        StatType.SHOTS_ON_TARGET -> R.string.page_match_stats_attacking_shotsOnTarget
                        StatType.BLOCKED_SHOTS -> R.string.page_match_stats_attacking_blockedShots
                        StatType.WOODWORK -> R.string.page_match_stats_attacking_woodwork
                        StatType.BIG_CHANCES_MISSED -> R.string.page_match_stats_attacking_bigChancesMissed
                        StatType.OFFSIDES -> R.string.page_match_stats_attacking_offsides
                        StatType.PASSING_ACCURACY -> R.string.page_match_stats_passing_passingAccuracy
                        StatType.TOTAL_PASSES -> R.string.page_match_stats_passing_totalPasses
                        StatType.SUCCESSFUL_PASSES -> R.string.page_match_stats_passing_successfulPasses
                        StatType.TOTAL_CROSSES -> R.string.page_match_stats_passing_totalCrosses
                        StatType.SUCCESSFUL_CROSSES -> R.string.page_match_stats_passing_successfulCrosses
                        StatType.TACKLE_ACCURACY -> R.string.page_match_stats_duels_tackleAccuracy
                        StatType.SUCCESSFUL_DUELS -> R.string.page_match_stats_duels_successfulDuels
                        StatType.SUCCESSFUL_AERIAL_DUELS -> R.string.page_match_stats_duels_successfulAerialDuels
                        StatType.SUCCESSFUL_TAKE_ONS -> R.string.page_match_stats_duels_successfulTakeOns
                        StatType.INTERCEPTIONS -> R.string.page_match_stats_defence_interceptions
                        StatType.BLOCKS -> R.string.page_match_stats_defence_blocks
                        StatType.CLEARANCES -> R.string.page_match_stats_defence_clearances
                        StatType.SAVES -> R.string.page_match_stats_defence_saves
                        StatType.FOULS_WON -> R.string.page_match_stats_discipline_foulsWon
                        StatType.YELLOW_CARDS -> R.string.page_match_stats_discipline_yellowCards
                        StatType.RED_CARDS -> R.string.page_match_stats_discipline_redCards
                        StatType.AIR_CHALLENGES_LOST -> R.string.page_match_stats_duels_airChallengesLost
                        StatType.AIR_CHALLENGES_WON -> R.string.page_match_stats_duels_airChallengesWon
                        StatType.ASSISTS -> R.string.page_match_stats_summary_assists
                        StatType.COUNTER_ATTACKS -> R.string.page_match_stats_attacking_counterAttacks
                        StatType.DANGEROUS_ATTACKS -> R.string.page_match_stats_attacking_dangerousAttacks
                        StatType.DEFENSIVE_ERRORS -> R.string.page_match_stats_defence_defensiveErrors
                        StatType.EXPECTED_GOALS -> R.string.page_match_stats_attacking_expectedGoals
                        StatType.FOULS_COMMITTED -> R.string.page_match_stats_summary_foulsCommitted
                        StatType.FREE_KICKS -> R.string.page_match_stats_defence_freeKicks
                        StatType.GOALS -> R.string.page_match_stats_summary_goals
                        StatType.GOAL_ATTEMPTS -> R.string.page_match_stats_attacking_goalAttempts
                        StatType.GOAL_KICKS -> R.string.page_match_stats_defence_goalKicks
                        // Shares its label resource with INTERCEPTIONS, so both stat types show
                        // the same text.
                        StatType.TOTAL_INTERCEPTIONS -> R.string.page_match_stats_defence_interceptions
                        StatType.KEY_PASSES -> R.string.page_match_stats_attacking_keyPasses
                        StatType.SUBSTITUTES -> R.string.page_match_stats_summary_substitutes
                        StatType.THROW_INS -> R.string.page_match_stats_summary_throwIns
                        StatType.TREATMENTS -> R.string.page_match_stats_summary_treatments
                    }
                }
                AlignedText(
                    text = stringResource(titleRes),
                    style = AppTheme.typography.bodySmall,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = AppTheme.colors.onSurface,
                    contentAlignment = Alignment.Center,
                )
            },
            endContent = {
                if (awaySubLabel != null) {
                    AppText(
                        text = awaySubLabel,
                        style = AppTheme.typography.bodySmall,
                        color = AppTheme.colors.onSurface,
                        maxLines = 1,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
                AppText(
                    text = awayLabel,
                    style = AppTheme.typography.titleMedium,
                    color = AppTheme.colors.onSurface,
                    maxLines = 1,
                )
            },
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The bar is sized from the two ratios passed in; the third argument is the constant true
        // for every row drawn here.
        WeightedBar(
            homeRatio = homeRatio,
            awayRatio = awayRatio,
            true,
        )
    }
}

/**
 * Centred text-link button with 12 dp above and below. It is declared on LazyItemScope because
 * lazyItemPlacement takes the item scope, so it can only be called from inside a lazy list item,
 * as MatchStatsContent does.
 */
@Composable
fun LazyItemScope.ViewAllButton(
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .lazyItemPlacement(this)
            .sectionContainer(),
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            TextLinkButton(
                text = stringResource(R.string.page_match_viewAll),
                onClick = onClick,
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * Adds one stat group to a lazy list. Each row gets the stat's display values and bar ratios, and
 * no sub-labels are passed.
 */
fun LazyListScope.StatSection(
    titleRes: Int,
    homeTeamLogo: ImageUrl,
    awayTeamLogo: ImageUrl,
    stats: List<StatItem>,
    sectionKey: String,
) {
    // An empty group adds nothing, not even its header or spacer, so it leaves no gap on the page.
    if (stats.isEmpty()) return
    // Combines the page key with the title resource so groups on the same page get distinct
    // prefixes; for example, sectionKey "stats a b" and titleRes 7 give "stats a b 7".
    val key = "$sectionKey $titleRes"
    // Header and spacer items set only contentType and no key, so the list tracks them by
    // position; their contentType embeds the group key.
    item(contentType = "$key header") {
        TeamsHeaderRow(
            titleRes = titleRes,
            homeImageUrl = homeTeamLogo,
            awayImageUrl = awayTeamLogo,
        )
    }
    // Row keys append the stat type's string form, for example "stats a b 7 CORNERS". Keys in a
    // lazy list must be unique, so one group may not list the same StatType twice, and two groups
    // may not share both sectionKey and titleRes.
    items(stats, key = { "$key ${it.type}" }) { item ->
        StatComparisonRow(
            stat = item.type,
            homeLabel = item.homeValue,
            awayLabel = item.awayValue,
            homeRatio = item.homeBarRatio,
            awayRatio = item.awayBarRatio,
        )
    }
    item(contentType = "$key spacer") {
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * The page order is fixed: a 12 dp top spacer, the summary group, then either the other five
 * groups or the view-all button, and a 12 dp bottom spacer.
 */
fun LazyListScope.MatchStatsContent(
    state: MatchStatsUiState,
) {
    val stats = state.stats
    val home = stats.teamA
    val away = stats.teamB
    // Page key built from both teams' image URLs. It prefixes every contentType and row key, so
    // those values change whenever either URL changes.
    val title = "stats ${home.imageUrl.url} ${away.imageUrl.url}"

    item(contentType = "$title title") {
        Spacer(modifier = Modifier.height(12.dp))
    }
    StatSection(
        titleRes = R.string.page_match_stats_summary_title,
        stats = stats.summary.items,
        homeTeamLogo = home.imageUrl,
        awayTeamLogo = away.imageUrl,
        sectionKey = title,
    )
    // Full mode adds attacking, defence, passing, discipline and duels in that order, and
    // StatSection skips any of them whose list is empty.
    if (!stats.isPreview) {
        StatSection(
            titleRes = R.string.page_match_stats_attacking_title,
            stats = stats.attacking.items,
            homeTeamLogo = home.imageUrl,
            awayTeamLogo = away.imageUrl,
            sectionKey = title,
        )
        StatSection(
            titleRes = R.string.page_match_stats_defence_title,
            stats = stats.defence.items,
            homeTeamLogo = home.imageUrl,
            awayTeamLogo = away.imageUrl,
            sectionKey = title,
        )
        StatSection(
            titleRes = R.string.page_match_stats_passing_title,
            stats = stats.passing.items,
            homeTeamLogo = home.imageUrl,
            awayTeamLogo = away.imageUrl,
            sectionKey = title,
        )
        StatSection(
            titleRes = R.string.page_match_stats_discipline_title,
            stats = stats.discipline.items,
            homeTeamLogo = home.imageUrl,
            awayTeamLogo = away.imageUrl,
            sectionKey = title,
        )
        StatSection(
            titleRes = R.string.page_match_stats_duels_title,
            stats = stats.duels.items,
            homeTeamLogo = home.imageUrl,
            awayTeamLogo = away.imageUrl,
            sectionKey = title,
        )
    } else {
        // Bound reference, so the button calls onViewAllClick on this same state instance.
        item(contentType = "$title view all button") {
            ViewAllButton(
                onClick = state::onViewAllClick,
            )
        }
    }
    // The bottom spacer is added in both modes, after the last group or after the button.
    item(contentType = "$title bottom spacer") {
        Spacer(modifier = Modifier.height(12.dp))
    }
}
