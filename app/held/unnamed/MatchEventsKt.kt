/*
 * Draws a collapsible match header with Jetpack Compose: team logos and names, competition, date
 * or live clock, status or score, score notes, goal scorers, sponsor, and the back, favourite and
 * bell buttons. MatchListItem is the entry point. It publishes the collapse progress State through
 * LocalCollapseProgress, and MatchActionsSection, MatchColumn, MatchItemLayout, TeamRow and
 * MatchRow nest down from it. Many sizes come from collapsingDp expanded/collapsed pairs, whose
 * State is read inside dynamicHeight, dynamicPadding or dynamicSize lambdas. AnimatedText and
 * MatchTimeLabel read the progress themselves: at or below a threshold they show content and
 * record its measured height, and above it they swap in a spacer that shrinks from that height.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.nornera.mobile.android.common.ui.R as CommonR
import com.nornera.mobile.android.feature.sportsdata.ui.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.persistentListOf

/**
 * Also the thickness of the accent divider under the header and the expanded gap under the
 * competition name in MatchRow.
 */
val SmallSpacing: Dp = 4.dp
/**
 * Both the minimum height of the centre column in MatchRow and the collapsed size of each team
 * logo.
 */
val LargeSpacing: Dp = 32.dp

/**
 * Renders additional match data like scores.
 */
@Composable
fun MatchScoreDetails(
    event: MatchEvent,
) {
    val context = LocalContext.current
    val resources = context.resources
    // Keyed on the event and the resources, so the lines are rebuilt only when either changes;
    // getString goes through the context read from the same composition.
    val textContent = remember(event, resources) {
        // Finished matches list the aggregate first, then either the penalty score or, with no
        // penalties, an extra-time or full-time marker. Other finished statuses add nothing after
        // the aggregate. Example: aggregate 3 - 2 with penalties 4 - 3 gives "<agg label> 3 - 2"
        // and "<pen label> 4 - 3", and no status line.
        if (event is MatchEvent.Finished) {
            val lines = persistentListOf<String>().builder()
            val score = event.scores
            val scoreAgg = score.aggregate
            if (scoreAgg != null) {
                lines.add("${context.getString(R.string.generic_match_agg)} ${scoreAgg.teamA} - ${scoreAgg.teamB}")
            }
            val scorePen = score.penalties
            if (scorePen != null) {
                lines.add("${context.getString(R.string.generic_match_pen)} ${scorePen.teamA} - ${scorePen.teamB}")
            } else {
                val status = event.status
                if (status == MatchEvent.Finished.Status.ExtraTime) {
                    lines.add(context.getString(R.string.generic_match_aet))
                } else if (status == MatchEvent.Finished.Status.FullTime) {
                    lines.add(context.getString(R.string.generic_match_ft))
                }
            }
            lines.build()
        } else {
            // Only Scheduled and Live events supply an aggregate here; every other unfinished
            // event gets an empty list.
            val scoreAgg = when (event) {
                is MatchEvent.Scheduled -> event.aggregateScore
                is MatchEvent.Live -> event.scores.aggregate
                else -> null
            }
            if (scoreAgg != null) {
                persistentListOf("${context.getString(R.string.generic_match_agg)} ${scoreAgg.teamA} - ${scoreAgg.teamB}")
            } else {
                persistentListOf()
            }
        }
    }
    // Returns before either spacer, so an event with no score notes takes no height at all.
    if (textContent.isEmpty()) return
    val topSpacing = collapsingDp(expanded = 8.dp, collapsed = 0.dp)
    val bottomSpacing = collapsingDp(expanded = 16.dp, collapsed = 0.dp)
    // The lambdas read the State values when they are invoked, not here, so the 8dp and 16dp gaps
    // follow the collapse without this function reading them.
    Spacer(modifier = dynamicHeight { topSpacing.value })
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        textContent.forEach {
            AnimatedText(text = it, style = AppTheme.typography.labelSmall, hideThreshold = 0.1f)
        }
    }
    Spacer(modifier = dynamicHeight { bottomSpacing.value })
}

@Composable
/**
 * Renders match status text.
 */
fun MatchStatusText(
    event: MatchEvent,
) {
    // A started match with no current score shows "0 - 0". An upcoming one shows its kick-off time
    // string as given. The three halted states show a fixed label.
    val text: String = when (event) {
        is MatchEvent.Upcoming -> event.kickOffTime
        is MatchEvent.Started -> event.scores.current?.let { "${it.teamA} - ${it.teamB}" } ?: "0 - 0"
        is MatchEvent.Cancelled -> stringResource(id = R.string.generic_match_cancelled)
        is MatchEvent.Postponed -> stringResource(id = R.string.generic_match_postponed)
        is MatchEvent.Suspended -> stringResource(id = R.string.generic_match_suspended)
    }
    // Style and top padding both come from expanded/collapsed pairs and are passed on as .value
    // reads.
    val style = rememberCollapsingTextStyle(
        expanded = AppTheme.typography.headlineLarge,
        collapsed = AppTheme.typography.titleMedium,
    )
    val topPadding = collapsingDp(expanded = 8.dp, collapsed = 0.dp)
    val color = AppTheme.colors.textPrimary
    StyledText(
        text = text,
        style = style.value,
        modifier = Modifier.dynamicPadding { PaddingValues(top = topPadding.value) },
        color = color,
    )
}

/**
 * Renders the match header with its actions, goals and sponsor.
 */
@Composable
fun MatchActionsSection(
    event: MatchEvent,
    isFavourite: Boolean?,
    showActions: Boolean,
    isBellOn: Boolean?,
    onBackClick: () -> Unit,
    onFavouriteClick: () -> Unit,
    onBellClick: () -> Unit,
    onSponsorClick: () -> Unit,
    onTeamClick: (SportsDataTeam) -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        MatchColumn(
            event = event,
            isFavourite = isFavourite,
            showActions = showActions,
            isBellOn = isBellOn,
            onBackClick = onBackClick,
            onFavouriteClick = onFavouriteClick,
            onBellClick = onBellClick,
            onTeamClick = onTeamClick,
        )
        // AnimatedContent targets the whole event, so any new event that is not equal to the old
        // one crossfades the scorer and sponsor block. MatchColumn above updates without a
        // transition.
        AnimatedContent(
            targetState = event,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "Goals",
        ) { targetEvent ->
            SponsorRow(event = targetEvent, onSponsorClick = onSponsorClick)
        }
        // A SmallSpacing-thick accent rule closes the header under the sponsor block.
        AppDivider(thickness = SmallSpacing, color = AppTheme.colors.accent)
    }
}

@Composable
/**
 * Renders a score with its title.
 */
fun ScorerLine(
    score: MatchScore,
    @StringRes title: Int,
) {
    // Example: a half-time score of 1 - 0 with the half-time title renders as "(<ht label> 1 -
    // 0)".
    val text = "(${stringResource(id = title)} ${score.teamA} - ${score.teamB})"
    StateText(
        text = text,
        style = collapsingTextStyle(AppTheme.typography.bodySmall),
        color = collapsingColor(AppTheme.colors.textPrimary, 4f),
        minScale = 0.995f,
    )
}

/**
 * Renders bell and favourite toggles Composables side-by-side
 */
@Composable
fun FavouriteAndBellToggles(
    isBellOn: Boolean?,
    isFavourite: Boolean?,
    onBellClick: () -> Unit,
    onFavouriteClick: () -> Unit,
) {
    val activeColor = AppTheme.colors.accent
    val inactiveColor = AppTheme.colors.textSecondary
    // The bell exists only when its state is known and the match is a favourite. A null bell
    // state, or a favourite flag that is null or false, hides it entirely.
    if (isBellOn != null) {
        if (isFavourite == true) {
            // The tint comes from collapsingColor with speed 10. The button is enabled only while
            // that color's alpha is exactly 1, so a partly faded bell ignores taps.
            // Modifier.offset moves drawing only, so the bell appears 48dp left of the star
            // without taking width in the row.
            val bellColor = collapsingColor(if (isBellOn) activeColor else inactiveColor, 10f)
            IconButton(
                onClick = onBellClick,
                modifier = Modifier.offset(x = (-48).dp),
                enabled = bellColor.value.alpha == 1f,
            ) {
                AppIcon(
                    painter = painterResource(
                        id = if (isBellOn) R.drawable.ic_bell_filled else R.drawable.ic_bell_empty,
                    ),
                    size = IconSize.Fixed(24.dp, 24.dp),
                    contentDescription = stringResource(id = R.string.page_notifications_title),
                    tint = bellColor.value,
                )
            }
        }
    }
    // The star shows whenever the favourite state is known. It uses the accent color when set and
    // the secondary text color otherwise.
    if (isFavourite != null) {
        ActionIcon(
            iconRes = if (isFavourite) R.drawable.ic_star_filled else R.drawable.ic_star,
            tint = if (isFavourite) activeColor else inactiveColor,
            contentDescription = "",
            onClick = onFavouriteClick,
        )
    }
}

/**
 * Chooses between the real toggles and an invisible star holding the same slot, so the weighted
 * match layout in MatchColumn keeps the same width whether or not actions are shown.
 */
@Composable
fun FavouriteOrStarToggle(
    isBellOn: Boolean?,
    isFavourite: Boolean?,
    showActions: Boolean,
    onBellClick: () -> Unit,
    onFavouriteClick: () -> Unit,
) {
    Box(
        modifier = Modifier,
    ) {
        // With showActions true but isFavourite null, FavouriteAndBellToggles emits nothing, and
        // this box is empty.
        if (showActions) {
            FavouriteAndBellToggles(
                isBellOn = isBellOn,
                isFavourite = isFavourite,
                onBellClick = onBellClick,
                onFavouriteClick = onFavouriteClick,
            )
        } else {
            // Invisible placeholder that keeps the star's space.
            ActionIcon(
                iconRes = R.drawable.ic_star,
                tint = Color.d,
                modifier = Modifier
                    .alpha(0f)
                    .noRippleClickable(onClick = {}, enabled = true),
                contentDescription = "",
                onClick = {},
            )
        }
    }
}

/**
 * Used as the AnimatedContent body. The scorer section appears only for started matches, and the
 * sponsor banner, at a fixed 32dp height, only when the event has a sponsor. With neither, the
 * column is empty.
 */
@Composable
fun SponsorRow(
    event: MatchEvent,
    onSponsorClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (event is MatchEvent.Started) {
            ScoresSection(
                home = event.scorers.home,
                away = event.scorers.away,
                score = event.scores,
            )
        }
        val sponsor = event.sponsor
        if (sponsor != null) {
            SponsorBanner(
                sponsor = sponsor,
                onSponsorClick = onSponsorClick,
                horizontalPadding = AppTheme.dimensions.horizontalPadding,
                height = 32.dp,
            )
        }
    }
}

/**
 * Centre column between the two teams. From top to bottom: competition name, the date for
 * scheduled matches, the clock for live ones, then status text and score notes.
 */
@Composable
fun RowScope.MatchRow(
    event: MatchEvent,
) {
    val dateSpacing = collapsingDp(expanded = SmallSpacing, collapsed = 0.dp)
    Column(
        modifier = Modifier
            .weight(1f)
            .heightIn(min = LargeSpacing),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val competitionName = event.competition.name
        val competitionStyle = AppTheme.typography.labelSmall
        // A blank link URL leaves the name shown but not clickable, so openCompetition runs only
        // for a non-blank URL.
        val hasCompetitionLink = event.competition.link.url.isNotBlank()
        AnimatedText(
            text = competitionName,
            style = competitionStyle,
            hideThreshold = 0.1f,
            modifier = Modifier.noRippleClickable(
                onClick = { event.openCompetition() },
                enabled = hasCompetitionLink,
            ),
        )
        Spacer(modifier = dynamicHeight { dateSpacing.value })
        if (event is MatchEvent.Scheduled) {
            // An unknown date still emits an AnimatedText, with an empty string, instead of
            // skipping it.
            val dateText = when (val date = event.date) {
                is MatchDate.Formatted -> date.text
                MatchDate.Unknown -> ""
                MatchDate.Today -> stringResource(R.string.generic_today)
            }
            AnimatedText(text = dateText, style = AppTheme.typography.labelSmall, hideThreshold = 0.1f)
        }
        (event as? MatchEvent.Live)?.let { MatchTimeLabel(event = it) }
        MatchStatusText(event = event)
        MatchScoreDetails(event = event)
    }
}

/**
 * A top spacer collapses from 36dp to 8dp. Below it, the home TeamRow, the centre MatchRow and the
 * away TeamRow, wrapped in Mirrored, each ask for weight(1f) from this row's scope.
 */
@Composable
fun MatchItemLayout(
    event: MatchEvent,
    onTeamClick: (SportsDataTeam) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        val topSpacing = collapsingDp(expanded = 36.dp, collapsed = 8.dp)
        Spacer(modifier = dynamicHeight { topSpacing.value })
        Row(
            horizontalArrangement = TeamsArrangement.Centered,
            verticalAlignment = Alignment.Top,
        ) {
            TeamRow(team = event.homeTeam, onTeamClick = onTeamClick)
            MatchRow(event = event)
            Mirrored {
                TeamRow(team = event.awayTeam, onTeamClick = onTeamClick)
            }
        }
    }
}

/**
 * Entry point. The progress State is provided for the whole subtree, so AnimatedText and
 * MatchTimeLabel further down read the same State without it being passed as a parameter. In the
 * Box, the background is drawn first and the header content is stacked over it.
 */
@Composable
fun MatchListItem(
    event: MatchEvent,
    isFavourite: Boolean?,
    showActions: Boolean,
    isBellOn: Boolean?,
    onBackClick: () -> Unit,
    onFavouriteClick: () -> Unit,
    onBellClick: () -> Unit,
    onSponsorClick: () -> Unit,
    onTeamClick: (SportsDataTeam) -> Unit,
    progress: State<Float>,
    modifier: Modifier = Modifier,
) {
    CompositionLocalProvider(LocalCollapseProgress provides progress) {
        Box(
            modifier = modifier,
        ) {
            HeaderBackground(isDarkTheme = isAppInDarkTheme())
            MatchActionsSection(
                event = event,
                isFavourite = isFavourite,
                showActions = showActions,
                isBellOn = isBellOn,
                onBackClick = onBackClick,
                onFavouriteClick = onFavouriteClick,
                onBellClick = onBellClick,
                onSponsorClick = onSponsorClick,
                onTeamClick = onTeamClick,
            )
        }
    }
}

/**
 * Back button, weighted match layout and toggles share one row. The top padding is the current top
 * inset plus 6dp, so the row starts below that inset.
 */
@Composable
fun MatchColumn(
    event: MatchEvent,
    isFavourite: Boolean?,
    showActions: Boolean,
    isBellOn: Boolean?,
    onBackClick: () -> Unit,
    onFavouriteClick: () -> Unit,
    onBellClick: () -> Unit,
    onTeamClick: (SportsDataTeam) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(top = LocalTopInsets.current.calculateTop() + 6.dp)
            .padding(horizontal = 4.dp)
            .fillMaxWidth(),
    ) {
        BackButton(onClick = onBackClick)
        MatchItemLayout(
            event = event,
            onTeamClick = onTeamClick,
            modifier = Modifier.weight(1f),
        )
        FavouriteOrStarToggle(
            isBellOn = isBellOn,
            isFavourite = isFavourite,
            showActions = showActions,
            onBellClick = onBellClick,
            onFavouriteClick = onFavouriteClick,
        )
    }
}

/**
 * Renders the live match clock, collapsing into a shrinking spacer once the header is collapsed.
 */
@Composable
fun MatchTimeLabel(
    event: MatchEvent.Live,
) {
    val context = LocalContext.current
    val clock = event.clock
    val resources = context.resources
    // Re-formatted only when the clock or the resources change. A blank result becomes null.
    val clockText = remember(clock, resources) {
        formatMatchClock(event.clock, context.resources).takeIf { it.isNotBlank() }
    }
    // With no clock text nothing is emitted, not even the collapsing spacer.
    if (clockText != null) {
        val textColor = AppPalette.LiveAccent
        val isDarkTheme = isAppInDarkTheme()
        // Remembered per theme flag: AppPalette.DarkSurface in dark theme, Color.d otherwise.
        val backgroundColor = remember(isDarkTheme) {
            when (isDarkTheme) {
                true -> AppPalette.DarkSurface
                false -> Color.d
            }
        }
        val measuredHeight = rememberDpState(0.dp)
        val progress = LocalCollapseProgress.current
        // Speed 10 matches the fixed 0.1 threshold below, the same relation AnimatedText derives
        // as 1 / hideThreshold.
        val fadeSpeed = rememberDerivedStateOf { 10f }
        // measuredHeight keeps the row's last height from this visible branch for the spacer in
        // the else branch. It stays 0dp if the row was never shown.
        if (progress.value <= 0.1f) {
            val density = LocalDensity.current
            val animatedBackground = collapsingColor(backgroundColor, fadeSpeed.value).value
            val animatedTextColor = collapsingColor(textColor, fadeSpeed.value).value
            Row(
                modifier = Modifier
                    .background(
                        brush = SolidColor(animatedBackground),
                        shape = RoundedCornerShape(2.dp),
                        alpha = 0.75f,
                    )
                    .padding(horizontal = 8.dp, vertical = 1.dp)
                    .onSizeChanged { size ->
                        measuredHeight.value = with(density) { size.height.toDp() }
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                LiveIndicator(size = 24.dp, color = animatedTextColor, isAnimating = true)
                Spacer(modifier = Modifier.width(4.dp))
                AppText(
                    text = clockText,
                    style = AppTheme.typography.labelMedium,
                    color = animatedTextColor,
                    alignment = Alignment.Center,
                )
            }
        } else {
            // This branch runs only when progress exceeds 0.1, so hiddenProgress is 0.1 and the
            // height is lerp(h, 0, progress - 0.1). Example: a 26dp row at progress 0.6 leaves 26
            // - 26 * 0.5 = 13dp.
            val hiddenProgress = rememberDerivedStateOf(0.1f) { 0.1f.coerceAtMost(progress.value) }
            val height = lerp(measuredHeight.value.value, 0f, progress.value - hiddenProgress.value)
            Spacer(modifier = dynamicHeight { Dp(height) })
        }
    }
}

@Composable
fun ScoresSection(
    home: ImmutableList<MatchGoals.Scorer>,
    away: ImmutableList<MatchGoals.Scorer>,
    score: MatchScores?,
) {
    // Builds a map from label resource to period score, keyed on the scores. persistentMapOf keeps
    // insertion order, so lines read half time, full time, then extra time.
    val scores = remember(score) {
        if (score == null) {
            persistentMapOf<Int, MatchScore>()
        } else {
            val allScores = persistentMapOf(
                R.string.generic_match_ht to score.halfTime,
                R.string.generic_match_ft to score.fullTime,
                R.string.generic_match_aet to score.extraTime,
            )
            val presentScores = persistentMapOf<Int, MatchScore>().builder()
            for ((key, value) in allScores.entries) {
                // Entries whose value is not a MatchScore, such as a missing period score, are
                // dropped. A match without extra time, for example, keeps only the half-time and
                // full-time entries.
                if (key is Int && value is MatchScore) {
                    presentScores[key] = value
                }
            }
            presentScores.build()
        }
    }
    // Returns before the divider when there are no scorers and no period scores, so the section
    // takes no space.
    if (home.isEmpty() && away.isEmpty() && scores.isEmpty()) return
    val sectionSpacing = collapsingDp(expanded = 12.dp, collapsed = 0.dp)
    val dividerThickness = collapsingDp(expanded = 1.dp, collapsed = 0.dp)
    val horizontalPadding = AppTheme.dimensions.horizontalPadding
    // Both the divider's vertical padding and its thickness collapse: 12dp padding with a 1dp line
    // when expanded, 0dp for each when collapsed.
    AnimatedDivider(
        modifier = Modifier.dynamicPadding {
            PaddingValues(horizontal = horizontalPadding, vertical = sectionSpacing.value)
        },
        color = collapsingColor(AppTheme.colors.divider, 4f),
        thickness = dividerThickness,
    )
    // The row appears if either side has a scorer. Each side keeps its weighted half, so an empty
    // home list still leaves the away names at the end edge.
    if (home.isNotEmpty() || away.isNotEmpty()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            GoalScorersList(
                scorers = home,
                isHome = true,
            )
            GoalScorersList(
                scorers = away,
                isHome = false,
            )
        }
        Spacer(modifier = dynamicHeight { sectionSpacing.value })
    }
    if (scores.isNotEmpty()) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Each map key is the title resource and each value the period score, giving one
            // parenthesised ScorerLine per present period.
            scores.forEach { (title, value) -> ScorerLine(score = value, title = title) }
        }
        Spacer(modifier = dynamicHeight { sectionSpacing.value })
    }
}

@Composable
fun RowScope.GoalScorersList(
    scorers: ImmutableList<MatchGoals.Scorer>,
    isHome: Boolean,
) {
    val horizontalPadding = AppTheme.dimensions.horizontalPadding
    // The home column is padded and aligned at the start and the away column at the end, mirroring
    // the teams above.
    val contentPadding = when (isHome) {
        true -> PaddingValues(start = horizontalPadding)
        false -> PaddingValues(end = horizontalPadding)
    }
    val spacing = collapsingDp(expanded = 4.dp, collapsed = 0.dp)
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(spacing.value, Alignment.Top),
        horizontalAlignment = if (isHome) Alignment.Start else Alignment.End,
    ) {
        // Penalty and own-goal labels are resolved and uppercased once per composition and handed
        // to every goal's toDisplayText.
        val phrasePen = stringResource(R.string.generic_match_pen).uppercase()
        val phraseOg = stringResource(R.string.generic_match_og).uppercase()
        // Goals are joined with joinToString's default ", " separator after the name: a scorer
        // with two goals renders as "<name> <goal 1>, <goal 2>".
        scorers.forEach { scorer ->
            val goals = scorer.goals.joinToString { goal -> goal.toDisplayText(phrasePen, phraseOg) }
            StateText(
                text = "${scorer.name} $goals",
                style = collapsingTextStyle(AppTheme.typography.bodySmall),
                contentAlignment = if (isHome) Alignment.CenterStart else Alignment.CenterEnd,
                color = collapsingColor(AppTheme.colors.textPrimary, 4f),
                softWrap = true,
                minScale = 0.995f,
            )
        }
    }
}

/**
 * Text that fades out with the header and, past [hideThreshold], is replaced by a spacer
 * shrinking from the text's measured height.
 */
@Composable
fun AnimatedText(
    text: String,
    style: TextStyle,
    hideThreshold: Float,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.textPrimary,
    softWrap: Boolean = false,
) {
    // Last height measured while the text was visible. It stays 0dp if the text was never shown,
    // and then the spacer has no height.
    val measuredHeight = rememberDpState(0.dp)
    val progress = LocalCollapseProgress.current
    // Fade speed is the inverse of the threshold: 0.1 gives 10 and 0.25 gives 4.
    val fadeSpeed = rememberDerivedStateOf { 1f / hideThreshold }
    if (progress.value <= hideThreshold) {
        val density = LocalDensity.current
        val animatedColor = collapsingColor(color, fadeSpeed.value)
        // StateText takes the style as a State, so the plain style is wrapped here.
        val animatedStyle = rememberUpdatedState(style)
        // The size callback is chained after the caller's modifier and converts pixels to dp with
        // the current density.
        StateText(
            text = text,
            style = animatedStyle,
            color = animatedColor,
            modifier = modifier.then(
                Modifier.onSizeChanged { size ->
                    measuredHeight.value = with(density) { size.height.toDp() }
                },
            ),
            contentAlignment = Alignment.Center,
            softWrap = softWrap,
        )
    } else {
        // This branch runs only when progress is above hideThreshold, so hiddenProgress equals the
        // threshold. Example: threshold 0.25, 20dp measured, progress 0.75 gives lerp(20, 0, 0.5)
        // = 10dp.
        val hiddenProgress = rememberDerivedStateOf(hideThreshold) { hideThreshold.coerceAtMost(progress.value) }
        val height = lerp(measuredHeight.value.value, 0f, progress.value - hiddenProgress.value)
        Spacer(modifier = dynamicHeight { Dp(height) })
    }
}

@Composable
fun RowScope.TeamRow(
    team: SportsDataTeam?,
    onTeamClick: (SportsDataTeam) -> Unit,
) {
    // Logo size collapses from 60dp to LargeSpacing. The same State sizes both the image and its
    // placeholder.
    val logoSize = collapsingDp(expanded = 60.dp, collapsed = LargeSpacing)
    val horizontalPadding = collapsingDp(expanded = 16.dp, collapsed = 0.dp)
    val verticalPadding = collapsingDp(expanded = 12.dp, collapsed = 0.dp)
    var teamModifier: Modifier = Modifier
        .dynamicPadding {
            PaddingValues(horizontal = horizontalPadding.value, vertical = verticalPadding.value)
        }
        .weight(1f)
    // Only a known team is clickable. A null team keeps the layout, with a null URL and the
    // generic_tbd string for both names.
    if (team != null) {
        teamModifier = teamModifier.noRippleClickable(onClick = { onTeamClick(team) }, enabled = true)
    }
    Column(
        modifier = teamModifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val logoUrl = team?.imageUrl
            val logoModifier = Modifier.dynamicSize { logoSize.value }
            val placeholderBackground = rememberUpdatedState(Color.h)
            val placeholderTint = rememberUpdatedState(AppTheme.colors.textPrimary)
            NetworkImage(
                url = logoUrl,
                modifier = logoModifier,
                placeholder = ImagePlaceholder(
                    image = ImageSource.Resource(CommonR.drawable.alias_appIcon),
                    size = logoSize,
                    tint = placeholderTint,
                    background = placeholderBackground,
                ),
                crossfade = true,
            )
            // Unlike the other gaps, this one widens as the header collapses, from 0dp to 8dp, and
            // is applied as a width through DynamicSizeElement.
            val logoSpacing = collapsingDp(expanded = 0.dp, collapsed = 8.dp)
            Spacer(modifier = DynamicSizeElement(DynamicSizeElement.Dimension.Width) { logoSpacing.value })
            val name = team?.displayName ?: stringResource(R.string.generic_tbd)
            val nameStyle = rememberScaledTextStyle(AppTheme.typography.bodySmall, scale = 2f)
            val nameColor = rememberFadingColor(AppTheme.colors.textSecondary, start = 2f, end = -1f)
            StateLabel(
                text = name,
                style = nameStyle,
                color = nameColor,
                maxLines = 1,
            )
        }
        val shortNameSpacing = collapsingDp(expanded = 8.dp, collapsed = 0.dp)
        Spacer(modifier = dynamicHeight { shortNameSpacing.value })
        // The short name hides at 0.25 progress, later than the 0.1 used by the centre texts, so
        // its fade speed is 4.
        AnimatedText(
            text = team?.shortName ?: stringResource(R.string.generic_tbd),
            style = AppTheme.typography.titleMedium,
            hideThreshold = 0.25f,
            softWrap = true,
        )
    }
}
