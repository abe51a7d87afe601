/*
 * Draws a football match card: a clickable column with an optional banner, a competition title, a
 * row of home team, match status and away team, and a "match details" prompt, followed by an
 * optional sponsor banner. MatchCard reads the current data from its GenericCard state and hands
 * that state's click handlers to MatchCardContent, which lays out the parts. MatchStatus derives a
 * score or status line, a penalty line and an aggregate line from the kind of match, and caches
 * each with remember. TeamInfo uses the row's scope so both teams share the width left beside the
 * status column. The two dp constants at the end size the side padding, the logos and the status
 * column's minimum height.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.common.ui.R
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import java.util.Locale
import kotlin.math.min

/**
 * Reads state.data.value when it composes and passes the state's methods as bound references, so
 * taps call back into that state object rather than into copied lambdas.
 */
@Composable
fun MatchCard(
    state: GenericCard,
    widgetScope: WidgetScope,
    onStart: (String) -> Unit,
    widgetId: String,
    isEmbedded: Boolean
) {
    MatchCardContent(
        state.data.value,
        onMatchClick = state::onMatchClick,
        onCompetitionClick = state::onCompetitionClick,
        onSponsorClick = state::onSponsorClick,
        isEmbedded = isEmbedded
    )
}

/**
 * Holds no state of its own: it draws only the given data and handlers. isEmbedded switches both
 * the container (gap and corners) and how MatchBanner pads and shapes the image.
 */
@Composable
fun MatchCardContent(
    zv: BigMatchWidgetData,
    onMatchClick: () -> Unit,
    onCompetitionClick: () -> Unit,
    onSponsorClick: () -> Unit,
    isEmbedded: Boolean
) {
    // Padding comes before clip, so the 8dp bottom gap stays outside the rounded background.
    // Embedded cards have no gap and no corners.
    val containerModifier = if (!isEmbedded) {
        Modifier
            .padding(bottom = 8.dp)
            .clip(RoundedCornerShape(AppTheme.dimens.cornerRadius))
    } else {
        Modifier
    }
    // The background comes after the clip in the chain, so when not embedded its plain rectangle
    // is cut to the rounded corners. Padding and clip are put first, in containerModifier.
    Column(
        modifier = containerModifier
            .background(AppTheme.colors.background, RectangleShape)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // A tap anywhere in this column (banner, title, teams and details row) goes to
        // onMatchClick. The title overlay is also handed onCompetitionClick through clickableArea.
        Column(
            modifier = Modifier.clickable(onClick = onMatchClick)
        ) {
            // A blank image URL drops the banner rather than leaving an empty 1.9488636:1 box.
            if (zv.imageUrl.value.isNotBlank()) {
                MatchBanner(zv.imageUrl, isEmbedded)
            }
            // Only the summary is uppercased. roundName is shown as given.
            TextOverlay(
                text = zv.summary.uppercase(Locale.ROOT),
                secondaryText = zv.roundName,
                modifier = Modifier.clickableArea(onCompetitionClick, true)
            )
            // Compose measures MatchStatus and the two 24dp spacers first. Each TeamInfo has
            // weight 1, so the two teams then split the remaining width equally, whatever the
            // names' lengths.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding.dp, vertical = 20.dp)
            ) {
                // Passing this gives TeamInfo the RowScope it needs for weight. teamA is paired
                // with the home indicators and teamB with the away ones.
                TeamInfo(
                    this,
                    zv.matchCard.teamA,
                    zv.matchCard.info.indicators.home
                )
                Spacer(modifier = Modifier.width(24.dp))
                MatchStatus(zv)
                Spacer(modifier = Modifier.width(24.dp))
                TeamInfo(
                    this,
                    zv.matchCard.teamB,
                    zv.matchCard.info.indicators.away
                )
            }
            // The label, the 8dp gap and the 24dp arrow are centred as one group across the width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val detailsColor = AppTheme.colors.textPrimary
                AlignedText(
                    text = stringResource(R.string.component_bigMatch_matchDetails).uppercase(Locale.ROOT),
                    style = AppTheme.typography.action,
                    color = detailsColor
                )
                Spacer(modifier = Modifier.width(8.dp))
                AppIcon(
                    R.drawable.ic_arrow_next_sharp,
                    IconSize.Custom(24.dp, 24.dp),
                    AppTheme.colors.iconPrimary
                )
            }
        }
        // The sponsor banner sits outside the clickable column, so tapping it fires only
        // onSponsorClick and never onMatchClick.
        zv.sponsor?.let { sponsor ->
            SponsorBanner(
                sponsor,
                onSponsorClick,
                horizontalPadding.dp,
                24.dp,
                textStyle = AppTheme.typography.subtitle,
                backgroundColor = AppTheme.colors.sponsorBackground,
                showDivider = true
            )
        }
    }
}

@Composable
fun MatchStatus(zv: BigMatchWidgetData) {
    // remember(zv) recomputes only when zv changes. The three texts below key on this value, so
    // they are rebuilt together.
    val hw = remember(zv) { zv.matchCard }
    val context = LocalContext.current
    // context.getString is used because the remember lambda is not composable, so stringResource
    // can't be called there. Kotlin requires this when to be exhaustive, since its value is used.
    // A Scored match with no current score shows "0-0", and teamA 2 with teamB null shows "2-0".
    val status = remember(hw, context) {
        when (hw) {
            is Match.Scored -> "${hw.score.current?.teamA ?: 0}-${hw.score.current?.teamB ?: 0}"
            is Match.Live -> hw.status
            is Match.Cancelled -> context.getString(R.string.generic_match_cancelled)
            is Match.Postponed -> context.getString(R.string.generic_match_postponed)
            is Match.Suspended -> context.getString(R.string.generic_match_suspended)
        }
    }
    // The resource is lowercased and then only its first letter is title-cased, so a value of AGG
    // becomes "Agg", and a 3-2 aggregate reads "Agg (3-2)". A null aggregate yields "", and the
    // row is then skipped below.
    val aggregate = remember(hw, context) {
        hw.info.aggregateScore?.let { score ->
            val text = context.getString(R.string.generic_match_agg).lowercase(Locale.ROOT)
            "${text.replaceFirstChar { it.titlecase(Locale.ROOT) }} (${score.teamA}-${score.teamB})"
        } ?: ""
    }
    val penalties = remember(hw) {
        // A penalty line appears only during a live shootout period or after a match that ended on
        // penalties. Every other state yields "", which hides the row.
        when (hw) {
            is Match.InProgress -> when (val period = hw.period) {
                // These periods carry no shootout score, so they produce the empty string.
                MatchPeriod.Pending, MatchPeriod.Break, MatchPeriod.HalfTime, is MatchPeriod.Playing -> ""
                is MatchPeriod.Penalties -> penaltyScoreText(context, period.score)
            }
            is Match.Penalties -> penaltyScoreText(context, hw.shootout.score)
            else -> ""
        }
    }
    Column(
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The minimum height equals logoSize, so the status block is at least as tall as the 104dp
        // team logos and centres its text against them.
        Column(
            modifier = Modifier.defaultMinSize(minHeight = logoSize.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Exactly one of three headers is drawn. An in-progress match gets a live marker with
            // the minute, a finished match gets a result label, and any other match gets the start
            // time.
            if (hw is Match.InProgress) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The animated marker and the minute text share LiveColor and are kept
                    // together in one centred row.
                    LiveIndicator(24, LiveColor, animated = true)
                    Spacer(modifier = Modifier.width(4.dp))
                    // Keyed on hw, so the minute string is rebuilt only when the match value
                    // changes.
                    val minute = remember(hw) {
                        when (val period = hw.period) {
                            is MatchPeriod.Playing -> {
                                val addedTime = period.addedTime
                                // An added time of 0 counts as none. Examples: minute 45 with 2
                                // added shows "45+2'", minute 90 with none shows "90'", minute 0
                                // with 3 added shows "+3'".
                                val hasAddedTime = addedTime != null && addedTime != 0
                                // the minute mark moves behind the added time when there is some
                                val base = if (period.minute > 0) {
                                    "${period.minute}${if (hasAddedTime) "" else "'"}"
                                } else {
                                    ""
                                }
                                base + if (hasAddedTime) "+$addedTime'" else ""
                            }
                            // Half time and penalties show their short labels. Pending, Break and
                            // any other period give "", which leaves the live marker alone.
                            MatchPeriod.HalfTime -> context.getString(R.string.generic_match_ht)
                            is MatchPeriod.Penalties -> context.getString(R.string.generic_match_pen)
                            else -> ""
                        }
                    }
                    Text(
                        text = minute,
                        style = AppTheme.typography.minute,
                        color = LiveColor
                    )
                }
            } else if (hw is Match.Finished) {
                // Finished states other than these three show no label above the score.
                val result = when (hw) {
                    is Match.FullTime -> stringResource(R.string.generic_match_ft)
                    is Match.AfterExtraTime -> stringResource(R.string.generic_match_aet)
                    is Match.Penalties -> stringResource(R.string.generic_match_pen)
                    else -> null
                }
                // The finished-state label uses stringResource directly, because this code runs in
                // the composable body, not in a remember lambda.
                if (result != null) {
                    Text(
                        text = result,
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.Center
                    )
                }
            } else {
                // Before kick-off the start time is shown only when present, and nothing appears
                // if it is null.
                zv.startTime?.let { startTime ->
                    Text(
                        text = startTime,
                        style = AppTheme.typography.caption,
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.Center
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The status line is always drawn. Uppercasing leaves a score such as "2-1" as it is
            // and affects only word statuses such as Live's text or the cancelled, postponed and
            // suspended strings.
            Text(
                text = status.uppercase(Locale.ROOT),
                style = AppTheme.typography.score,
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center
            )
            // Each optional line brings its own 6dp gap, so a hidden line leaves no extra space.
            // The penalty line always comes before the aggregate line.
            if (penalties.isNotBlank()) {
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = penalties,
                    style = AppTheme.typography.penalties,
                    color = AppTheme.colors.textSecondary,
                    textAlign = TextAlign.Center
                )
            }
            if (aggregate.isNotBlank()) {
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = aggregate,
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.textSecondary,
                    textAlign = TextAlign.Center
                )
            }
            // The 8dp gaps above the status and at the bottom stay whichever optional lines
            // appear.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * weight is an extension on RowScope, so the caller's scope is passed in and used through
 * with(scope). weight(1f, true) makes each team column fill an equal share. The marker count
 * arrives as aggregateScore from the match's home or away indicators.
 */
@Composable
fun TeamInfo(scope: RowScope, team: MatchTeam?, aggregateScore: Int) {
    Column(
        modifier = with(scope) { Modifier.wrapContentHeight().weight(1f, true) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TeamLogo(team?.logoUrl, Modifier.size(logoSize.dp))
        Spacer(modifier = Modifier.height(12.dp))
        // A missing team or name shows the localized TBD text. Long names wrap to two lines and
        // then end in an ellipsis.
        Text(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            text = team?.name?.uppercase(Locale.ROOT) ?: stringResource(R.string.generic_tbd),
            style = AppTheme.typography.teamName,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        // Only positive counts draw markers. Zero or negative values add no row and no spacing.
        if (aggregateScore > 0) {
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // at most five markers are drawn
                for (i in 1..min(aggregateScore, 5)) {
                    // Each marker is a 9x3dp bar with 3dp rounded corners, spaced 8dp apart. A
                    // count of 3 draws three bars, and a count of 7 is capped to 1..5 and draws
                    // five.
                    Spacer(
                        modifier = Modifier
                            .clip(RoundedCornerShape(3.dp))
                            .background(IndicatorColor, RectangleShape)
                            .size(9.dp, 3.dp)
                    )
                }
            }
        }
    }
}

/**
 * Height follows from width through the fixed ratio. A full-width 360dp banner is about 184.7dp
 * tall. When embedded, the 16dp padding comes before aspectRatio, so the 328dp inner width gives
 * an image about 168.3dp tall inside 16dp margins. Crop fills the box and cuts off any overflow.
 */
@Composable
fun MatchBanner(url: ImageUrl, isEmbedded: Boolean) {
    val fullWidth = Modifier.fillMaxWidth()
    ImageFromUrl(
        url = url,
        modifier = (if (isEmbedded) fullWidth.padding(16.dp) else fullWidth).aspectRatio(1.9488636f),
        contentScale = ContentScale.Crop,
        shape = if (isEmbedded) ImageShape.Rounded(4) else ImageShape.Rectangle
    )
}

@Composable
fun TextOverlay(
    text: String,
    secondaryText: String,
    modifier: Modifier = Modifier
) {
    // The surface always spans the full width with the card's background colour. The caller's
    // modifier goes only to the inner column.
    AppSurface(
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.background
    ) {
        // The caller's modifier is applied before the 32dp horizontal padding, so a click handler
        // passed in covers the padded area as well as the text.
        Column(
            modifier = modifier.then(
                Modifier.padding(horizontal = (horizontalPadding * 2).dp, vertical = 8.dp)
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title is uppercased here again, so callers get uppercase text even if they pass
            // mixed case. The subtitle below keeps its case.
            AlignedText(
                text = text.uppercase(Locale.ROOT),
                style = AppTheme.typography.title,
                color = AppTheme.colors.textPrimary,
                alignment = Alignment.Center
            )
            Spacer(modifier = Modifier.height(4.dp))
            AlignedText(
                text = secondaryText,
                style = AppTheme.typography.subtitle,
                color = AppTheme.colors.textPrimary,
                alignment = Alignment.Center
            )
        }
    }
}

/**
 * A null score returns "" so the caller hides the line. Otherwise the text is built the same way
 * as the aggregate line, e.g. "Pen (4-3)".
 */
fun penaltyScoreText(ctx: Context, score: Score?): String {
    return score?.let {
        // Lowercasing first and then title-casing one letter gives the same casing as the
        // aggregate line, whatever case the resource string uses.
        val text = ctx.getString(R.string.generic_match_pen).lowercase(Locale.ROOT)
        "${text.replaceFirstChar { it.titlecase(Locale.ROOT) }} (${score.teamA}-${score.teamB})"
    }.orEmpty()
}

/**
 * Both values are in dp. Horizontal padding is 16, and the title overlay doubles it to 32.
 */
const val horizontalPadding = 16f
/**
 * Used in dp both as each team logo's width and height and as the status column's minimum height,
 * so changing it resizes both together.
 */
const val logoSize = 104f
