/*
 * Renders a football match's key events in Compose: a team logo header, one row per key event, a
 * penalty shootout summary, a divider and a view-all link. MatchEventItem passes the same event to
 * KeyEventRow twice, once for each team half. Only the half matching the event's side shows text;
 * the other half shows placeholders. The event icon and a score or period subtitle sit between the
 * two halves. Player names become tappable and pass the Player to the navigate callback. The
 * shootout splits each team's kicks into rows of five square slots on either side of a fixed-width
 * score.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

@Composable
fun TeamLogos(
    modifier: AppModifier,
    homeLogoImageUrl: ImageUrl,
    awayLogoImageUrl: ImageUrl
) {
    // The row takes the full width with horizontal padding from the theme dimens and 16.dp at the
    // bottom only, so the logos sit directly above the content that follows.
    Row(
        modifier = Modifier
            .thenAppModifier(modifier)
            .background(LocalAppColors.current.background, RectangleShape)
            .fillMaxWidth()
            .padding(
                start = LocalAppDimens.current.horizontalPadding,
                end = LocalAppDimens.current.horizontalPadding,
                bottom = 16.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TeamLogo(
            imageUrl = homeLogoImageUrl
        )

        // The weighted spacer takes all the free width, which pushes the home logo to the start
        // edge and the away logo to the end edge.
        Spacer(Modifier.weight(1f))

        TeamLogo(
            imageUrl = awayLogoImageUrl
        )
    }
}

/**
 * Builds one half of an event row. It lives in RowScope so that its Column can take weight(1f) and
 * share the row equally with the other half. MatchEventItem calls it once with TeamA and once with
 * TeamB for the same event.
 */
@Composable
fun RowScope.KeyEventRow(
    side: MatchKeyEvent.TeamSide,
    event: MatchKeyEvent,
    navigate: (Player) -> Unit,
) {
    val context = LocalContext.current

    // Works out which team the event belongs to. Whistle has no team, so eventSide is null.
    // Because side is always TeamA or TeamB, neither half then shows text, and both halves render
    // placeholders.
    val eventSide = remember(event, side) {
        when (event) {
            is MatchKeyEvent.TimedEvent -> event.side
            is MatchKeyEvent.PlayerEvent -> event.data.side
            is MatchKeyEvent.ScoreEvent -> event.data.side
            is MatchKeyEvent.ShootoutEvent -> event.data.side
            is MatchKeyEvent.Whistle -> null
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Only timed, score and player events have a time; shootout kicks and whistles show no time
    // line. A MatchKeyEvent matched by no branch throws during composition.
    val timeLabel = remember(event, side) {
        val time = when (event) {
            is MatchKeyEvent.TimedEvent -> event.time
            is MatchKeyEvent.ScoreEvent -> event.time
            is MatchKeyEvent.PlayerEvent -> event.data.time
            is MatchKeyEvent.ShootoutEvent, is MatchKeyEvent.Whistle -> null
            else -> throw NoWhenBranchMatchedException()
        }
        if (time != null) formatMatchTime(time) else null
    }

    // The primary label is usually the main player's name. For Var there is no player here, so the
    // label is a string resource chosen by the position of event.decision in its enum. For
    // example, ordinal 2 resolves to the page_match_goal text. An ordinal above 10 throws.
    val primaryLabel = remember(context, event, side) {
        when (event) {
            is MatchKeyEvent.ScoreEvent -> event.data.player?.name
            is MatchKeyEvent.ShootoutEvent -> event.data.player?.name
            is MatchKeyEvent.PlayerEvent -> event.data.player?.name
            is MatchKeyEvent.PenaltyMissed -> event.player?.name
            is MatchKeyEvent.PenaltySaved -> event.player?.name
            is MatchKeyEvent.Substitution -> event.player?.name
            is MatchKeyEvent.Var -> {
                // This mapping depends on the declaration order of the decision enum. Reordering
                // that enum changes which text each decision shows.
                val labelRes = when (event.decision.ordinal) {
                    0 -> R.string.page_match_keyEvents_cardUpgradedVar
                    1 -> R.string.page_match_keyEvents_cautionOtherPlayerVar
                    2 -> R.string.page_match_goal
                    3 -> R.string.page_match_keyEvents_noCardUpgradedVar
                    4 -> R.string.page_match_keyEvents_noCautionOtherPlayerVar
                    5 -> R.string.page_match_keyEvents_noGoalVar
                    6 -> R.string.page_match_keyEvents_noPenaltyVar
                    7 -> R.string.page_match_keyEvents_noRedCardVar
                    8 -> R.string.page_match_keyEvents_penaltyVar
                    9 -> R.string.page_match_redCard
                    10 -> R.string.page_match_lineups_injury_unknown
                    else -> throw NoWhenBranchMatchedException()
                }
                context.getString(labelRes)
            }
            is MatchKeyEvent.Whistle -> null
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // The secondary label names the second player when there is one. For Goal and OwnGoal it falls
    // back to a generic goal or own-goal text when secondaryPlayer is null. Penalty, shootout and
    // card events always get a fixed localized description, and Whistle gets no second line.
    val secondaryLabel = remember(context, event, side) {
        when (event) {
            is MatchKeyEvent.Goal ->
                event.info.secondaryPlayer?.name ?: context.getString(R.string.page_match_goal)
            is MatchKeyEvent.OwnGoal ->
                event.info.secondaryPlayer?.name ?: context.getString(R.string.page_match_eventsLegend_ownGoal)
            is MatchKeyEvent.PenaltyScored -> context.getString(R.string.page_match_penaltyScored)
            is MatchKeyEvent.PenaltyMissed -> context.getString(R.string.page_match_penaltyMissed)
            is MatchKeyEvent.PenaltySaved -> context.getString(R.string.page_match_penaltySaved)
            is MatchKeyEvent.ShootoutScored -> context.getString(R.string.page_match_penaltyScored)
            is MatchKeyEvent.ShootoutMissed -> context.getString(R.string.page_match_penaltyMissed)
            is MatchKeyEvent.ShootoutSaved -> context.getString(R.string.page_match_penaltySaved)
            is MatchKeyEvent.Whistle -> null
            is MatchKeyEvent.RedCard -> context.getString(R.string.page_match_redCard)
            is MatchKeyEvent.SecondYellowCard -> context.getString(R.string.page_match_keyEvents_secondYellowCard)
            is MatchKeyEvent.Substitution -> event.secondaryPlayer?.name
            is MatchKeyEvent.Var -> event.secondaryPlayer?.name
            is MatchKeyEvent.YellowCard -> context.getString(R.string.page_match_yellowCard)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Holds the Player that the primary label navigates to. This is null for Var and Whistle, so
    // their primary text is not tappable.
    val primaryPlayer = remember(side, event) {
        when (event) {
            is MatchKeyEvent.ScoreEvent -> event.data.player
            is MatchKeyEvent.ShootoutEvent -> event.data.player
            is MatchKeyEvent.PlayerEvent -> event.data.player
            is MatchKeyEvent.PenaltyMissed -> event.player
            is MatchKeyEvent.PenaltySaved -> event.player
            is MatchKeyEvent.Substitution -> event.player
            is MatchKeyEvent.Var, is MatchKeyEvent.Whistle -> null
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Unlike the label lookups, this one returns null for any unlisted event type instead of
    // throwing. Only Goal, OwnGoal, Substitution and Var can make the secondary label tappable.
    val secondaryPlayer = remember(side, event) {
        when (event) {
            is MatchKeyEvent.Goal -> event.info.secondaryPlayer
            is MatchKeyEvent.OwnGoal -> event.info.secondaryPlayer
            is MatchKeyEvent.Substitution -> event.secondaryPlayer
            is MatchKeyEvent.Var -> event.secondaryPlayer
            else -> null
        }
    }

    val secondaryStyle = AppTheme.typography.titleSmall
    val primaryStyle = AppTheme.typography.bodyMedium
    // Text is aligned toward the centre icon. A TeamA event in the left half aligns to CenterEnd;
    // everything else, including a null side, aligns to CenterStart.
    val alignment = if (eventSide == MatchKeyEvent.TeamSide.TeamA) Alignment.CenterEnd else Alignment.CenterStart
    val primaryTopPadding = 2.dp
    val secondaryTopPadding = 3.dp
    val isShown = eventSide == side

    Column(
        modifier = Modifier
            .wrapContentSize()
            .weight(1f, true)
    ) {
        // The time, primary and secondary lines are each optional. Top padding is only added when
        // a line sits below another line, so an event with only a secondary label starts flush at
        // the top.
        if (isShown) {
            if (timeLabel != null) {
                AlignedText(
                    timeLabel,
                    secondaryStyle,
                    Modifier.fillMaxWidth(),
                    AppTheme.colors.content,
                    alignment = alignment,
                    singleLine = true
                )
            }

            if (primaryLabel != null) {
                // The tap target is attached only when a player exists. The click closure captures
                // primaryPlayer, which is already null-checked and therefore non-null.
                val clickModifier = if (primaryPlayer != null) {
                    Modifier.tappable({ navigate(primaryPlayer) }, true)
                } else {
                    Modifier
                }
                val labelModifier = clickModifier.fillMaxWidth()
                AlignedText(
                    primaryLabel,
                    primaryStyle,
                    if (timeLabel != null) labelModifier.padding(top = primaryTopPadding) else labelModifier,
                    AppTheme.colors.content,
                    alignment = alignment,
                    singleLine = true
                )
            }

            if (secondaryLabel != null) {
                val clickModifier = if (secondaryPlayer != null) {
                    Modifier.tappable({ navigate(secondaryPlayer) }, true)
                } else {
                    Modifier
                }
                val labelModifier = clickModifier.fillMaxWidth()
                AlignedText(
                    secondaryLabel,
                    secondaryStyle,
                    if (primaryLabel == null && timeLabel == null) {
                        labelModifier
                    } else {
                        labelModifier.padding(top = secondaryTopPadding)
                    },
                    AppTheme.colors.content,
                    alignment = alignment,
                    singleLine = true
                )
            }
        } else {
            // The placeholder texts use the same styles and top paddings as the time, primary and
            // secondary slots.
            PlaceholderText("Empty", secondaryStyle)
            PlaceholderText("Empty", primaryStyle, Modifier.padding(top = primaryTopPadding))
            PlaceholderText("Empty", secondaryStyle, Modifier.padding(top = secondaryTopPadding))
        }
    }
}

/**
 * Draws one event as a full-width row: the TeamA half, a 12.dp gap, the centre icon with its
 * subtitle, another 12.dp gap and the TeamB half. The last item in the list gets rounded bottom
 * corners.
 */
@Composable
fun MatchEventItem(
    modifier: AppModifier,
    eventCard: MatchKeyEvent,
    backgroundColor: Color,
    isLast: Boolean,
    navigate: (Player) -> Unit,
) {
    val context = LocalContext.current

    // Score and shootout events show the running score, for example home 2 and away 1 gives "2-1".
    // A Whistle shows its formatted period. Timed and player events show no subtitle.
    val subtitle = remember(eventCard, context) {
        val formatPeriod = PeriodLabelFormatter(context, 1)
        when (eventCard) {
            is MatchKeyEvent.ScoreEvent -> {
                val score = eventCard.data.score
                "${score.home}-${score.away}"
            }
            is MatchKeyEvent.ShootoutEvent -> {
                val score = eventCard.data.score
                "${score.home}-${score.away}"
            }
            is MatchKeyEvent.TimedEvent, is MatchKeyEvent.PlayerEvent -> null
            is MatchKeyEvent.Whistle -> formatPeriod(eventCard.period) as String
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Picks the icon drawable and its tint per event type. Whistle and Var are the only two that
    // receive the theme content colour; every other icon is passed Color.Unspecified.
    val (icon, color) = when (eventCard) {
        is MatchKeyEvent.Goal -> R.drawable.ic_goal to Color.Unspecified
        is MatchKeyEvent.OwnGoal -> R.drawable.ic_own_goal to Color.Unspecified
        is MatchKeyEvent.PenaltyScored -> R.drawable.ic_penalty_scored to Color.Unspecified
        is MatchKeyEvent.PenaltyMissed -> R.drawable.ic_penalty_missed to Color.Unspecified
        is MatchKeyEvent.PenaltySaved -> R.drawable.ic_penalty_missed to Color.Unspecified
        is MatchKeyEvent.ShootoutScored -> R.drawable.ic_penalty_scored to Color.Unspecified
        is MatchKeyEvent.ShootoutMissed -> R.drawable.ic_penalty_missed to Color.Unspecified
        is MatchKeyEvent.ShootoutSaved -> R.drawable.ic_penalty_missed to Color.Unspecified
        is MatchKeyEvent.Whistle -> R.drawable.ic_whistle to LocalAppColors.current.content
        is MatchKeyEvent.RedCard -> R.drawable.ic_red_card to Color.Unspecified
        is MatchKeyEvent.SecondYellowCard -> R.drawable.ic_second_yellow_card to Color.Unspecified
        is MatchKeyEvent.Substitution -> R.drawable.ic_sub_on_off to Color.Unspecified
        is MatchKeyEvent.Var -> R.drawable.ic_var to LocalAppColors.current.content
        is MatchKeyEvent.YellowCard -> R.drawable.ic_yellow_card to Color.Unspecified
        else -> throw NoWhenBranchMatchedException()
    }

    var itemModifier = Modifier.thenAppModifier(modifier)
    if (isLast) {
        // The clip is applied before the background, so the background colour is cut to the
        // rounded bottom corners of the last item.
        itemModifier = itemModifier.clip(verticalRoundedShape(bottom = LocalAppDimens.current.cornerRadius))
    }
    val spacing = 12.dp

    Row(
        modifier = itemModifier
            .background(backgroundColor, RectangleShape)
            .fillMaxWidth()
            .padding(horizontal = LocalAppDimens.current.horizontalPadding, vertical = spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both halves receive the same event and navigate callback; only the side differs, which
        // decides which half actually shows the text.
        KeyEventRow(
            side = MatchKeyEvent.TeamSide.TeamA,
            event = eventCard,
            navigate = navigate
        )

        Spacer(Modifier.width(spacing))

        IconWithLabel(
            subtitle = subtitle,
            icon = icon,
            color = color
        )

        Spacer(Modifier.width(spacing))

        KeyEventRow(
            side = MatchKeyEvent.TeamSide.TeamB,
            event = eventCard,
            navigate = navigate
        )
    }
}

/**
 * Stacks a fixed 24.dp icon over an optional small subtitle, both centred horizontally. When
 * subtitle is null, only the icon is drawn.
 */
@Composable
fun IconWithLabel(
    subtitle: String?,
    icon: Int,
    color: Color,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val iconSize = 24.dp
        AppIcon(icon, IconSize.Fixed(iconSize, iconSize), color)

        if (subtitle != null) {
            AppText(
                subtitle,
                LocalAppTypography.current.labelSmall,
                Modifier.padding(top = 3.dp),
                LocalAppColors.current.content
            )
        }
    }
}

/**
 * Shows the shootout inside a 1.dp bordered box with 4.dp rounded corners. The box holds an
 * upper-cased title and a row of home kicks, score, then away kicks. The home columns align to the
 * end so both teams' kicks grow outward from the score.
 */
@Composable
fun PenaltyShootout(
    modifier: AppModifier,
    score: MatchScore,
    penaltyShootoutHome: ImmutableList<PenaltyKickResult>,
    penaltyShootoutAway: ImmutableList<PenaltyKickResult>,
) {
    val bottomPadding = 16.dp
    val padding = 4.dp
    val horizontalPadding = 24.dp

    Column(
        modifier = Modifier
            .thenAppModifier(modifier)
            .sectionStyle()
            .padding(bottom = bottomPadding)
    ) {
        Spacer(Modifier.height(padding))

        // The corner radius reuses the 4.dp padding value for all four corners of the border
        // shape.
        Column(
            modifier = Modifier
                .border(1.dp, LocalAppColors.current.border, RoundedCornerShape(padding, padding, padding, padding))
                .fillMaxWidth()
                .padding(start = horizontalPadding, top = 12.dp, end = horizontalPadding, bottom = bottomPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AlignedText(
                stringResource(R.string.page_match_keyEvents_penaltyKicksPeriod).uppercase(),
                LocalAppTypography.current.titleSmall,
                color = LocalAppColors.current.content
            )

            Spacer(Modifier.height(padding))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
            ) {
                PenaltyKickColumns(
                    penaltyShootout = penaltyShootoutHome,
                    alignEnd = true
                )

                Score(score)

                PenaltyKickColumns(
                    penaltyShootout = penaltyShootoutAway,
                    alignEnd = false
                )
            }
        }

        Spacer(Modifier.height(bottomPadding))
    }
}

/**
 * Lays out one row of kick slots with 12.dp gaps. Null entries render as empty spacers, so every
 * row keeps the same slot positions.
 */
@Composable
fun PenaltyKickRows(
    penaltyShootout: ImmutableList<PenaltyKickResult?>,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The rows built by PenaltyKickColumns always hold exactly five entries, so each row has
        // five equal-width slots.
        for (pb in penaltyShootout) {
            PenaltyKickIcon(
                kick = pb
            )
        }
    }
}

/**
 * Draws the shootout score centred in a box with 24.dp horizontal padding. The surrounding row
 * gives it only its content width, between two weighted kick columns.
 */
@Composable
fun Score(score: MatchScore) {
    val textStyle = LocalAppTypography.current.labelSmall

    Box(
        modifier = Modifier.padding(horizontal = 24.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Invisible widest score keeps the column width stable
        AppText(
            "99-99",
            textStyle,
            Modifier
                .alpha(0f)
                .clearAndSetSemantics {}
        )

        // The visible score is drawn on top of the invisible placeholder text. For example, "5-4"
        // is centred in the space reserved by the wider placeholder.
        AppText(
            "${score.home}-${score.away}",
            textStyle,
            color = LocalAppColors.current.content
        )
    }
}

/**
 * Draws one kick as a square slot. Each slot takes an equal weighted share of the row, and
 * aspectRatio(1f) sets its height equal to its width.
 */
@Composable
fun RowScope.PenaltyKickIcon(kick: PenaltyKickResult?) {
    // kickModifier is appended after the clip, background or border, so those decorations wrap the
    // square slot it sizes.
    val kickModifier = Modifier
        .aspectRatio(1f)
        .weight(1f, true)

    // Result ordinals 3 and 2 draw a cross, 1 a filled dot, 0 an outlined dot
    when (kick?.ordinal) {
        // Null marks a padding slot added by PenaltyKickColumns; it takes space but draws nothing.
        // An ordinal outside 0..3 throws.
        null -> Spacer(kickModifier)
        3, 2 -> AppIcon(R.drawable.ic_x, IconSize.Fill, NegativeColor, kickModifier)
        // The clip comes before the background so that the positive colour fills a circle rather
        // than the square slot.
        1 -> Spacer(
            Modifier
                .clip(CircleShape)
                .background(PositiveColor, RectangleShape)
                .then(kickModifier)
        )
        0 -> Spacer(
            Modifier
                .border(2.dp, NeutralColor, CircleShape)
                .then(kickModifier)
        )
        else -> throw NoWhenBranchMatchedException()
    }
}

@Composable
fun TeamLogo(imageUrl: ImageUrl) {
    NetworkImage(
        imageUrl,
        Modifier.size(60.dp)
    )
}

/**
 * Splits one team's kicks into rows of five for PenaltyKickColumns and PenaltyKickRows to draw.
 * The rows are cached with remember, keyed on the kick list and the alignment side.
 */
@Composable
fun RowScope.PenaltyKickColumns(
    penaltyShootout: ImmutableList<PenaltyKickResult>,
    alignEnd: Boolean,
) {
    // Worked example: seven kicks give chunks of 5 and 2. The second row is padded with three
    // nulls. With alignEnd true it becomes [null, null, null, k6, k7], so the kicks sit next to
    // the score; with alignEnd false it becomes [k6, k7, null, null, null]. An empty list gives no
    // rows.
    val rows = remember(alignEnd, penaltyShootout) {
        val builder = persistentListOf<ImmutableList<PenaltyKickResult?>>().builder()
        // Rows of five kicks, padded with empty slots on the side away from the score
        penaltyShootout.toList().chunked(5) { chunk ->
            val padding = List<PenaltyKickResult?>(5 - chunk.size) { null }
            builder.add((if (alignEnd) padding + chunk else chunk + padding).toImmutableList())
        }
        builder.build()
    }

    // The column takes weight(1f), so the home and away kick columns split the space left beside
    // the score equally. The 3.dp top padding lines up the first row with the score text.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .weight(1f, true)
            .padding(top = 3.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        for (pb in rows) {
            PenaltyKickRows(
                penaltyShootout = pb
            )
        }
    }
}

/**
 * Draws the top-rounded cap of a section as a surface exactly one corner radius tall, followed by
 * a 6.dp full-width strip. Both parts use the theme background colour.
 */
@Composable
fun Divider(modifier: AppModifier) {
    val dividerColor = LocalAppColors.current.background

    AppSurface(
        Modifier
            .thenAppModifier(modifier)
            .fillMaxWidth()
            .clip(verticalRoundedShape(top = LocalAppDimens.current.cornerRadius)),
        dividerColor
    ) {
        Spacer(Modifier.height(LocalAppDimens.current.cornerRadius))
    }

    Spacer(
        Modifier
            .height(6.dp)
            .fillMaxWidth()
            .background(LocalAppColors.current.background, RectangleShape)
    )
}

/**
 * Closes a section with bottom-rounded corners and a centred link that calls onClick. The link has
 * 24.dp of space above it and 24.dp of padding below.
 */
@Composable
fun ViewAllButton(modifier: AppModifier, onClick: () -> Unit) {
    val spacing = 24.dp

    Column(
        modifier = Modifier
            .thenAppModifier(modifier)
            .clip(verticalRoundedShape(bottom = LocalAppDimens.current.cornerRadius))
            .sectionStyle()
            .padding(bottom = spacing)
    ) {
        Spacer(Modifier.height(spacing))

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            TextLink(
                stringResource(R.string.page_match_viewAll),
                onClick
            )
        }
    }
}
