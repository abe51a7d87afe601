/*
 * Draws a match predictor card in Compose that shows either three vote buttons (home, draw, away)
 * or the vote results for each outcome. PredictorContent is the entry point: the closeVisible
 * state picks, through AnimatedContent, between PredictorRows for voting and PredictorStats for
 * results. When visible is true, an invisible copy of the results layout sits behind that content
 * in the same Box to reserve its height. Each vote button binds its option id and the match uuid
 * to the shared two-argument callback through rememberVoteClick. Placeholder rows copy the real
 * row layout but draw nothing and are hidden from accessibility.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp

import com.nornera.mobile.android.feature.sportsdata.ui.R
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.match.MatchUuid

/**
 * Serves as both the minimum row height and the team logo size in result rows, so a logo never
 * makes a row taller than the text.
 */
val rowSpacing = 24.dp

/**
 * Shared by the team logos and the circular draw button, so all three vote targets match in size.
 */
val iconSize = 60.dp

/**
 * One result row: an optional logo, the uppercased name filling the free width, the vote count and
 * the caller's label, with a progress bar below. The percentage is on a 0 to 100 scale.
 */
@Composable
fun TeamVoteItem(logoUrl: ImageUrl?, teamName: String, votes: Int, percentage: Float, label: String) {
    Column(Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.defaultMinSize(minHeight = rowSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The draw row passes a null logo, so both the image and its gap are skipped and its
            // name starts at the left edge.
            if (logoUrl != null) {
                ImageFromUrl(
                    url = logoUrl,
                    modifier = Modifier.size(rowSpacing),
                )
                Spacer(Modifier.width(8.dp))
            }

            LabelText(
                text = teamName.uppercase(),
                modifier = Modifier.weight(1f),
                style = defaultTextStyle(),
                color = RemSportsDataTheme.colors.onSurface,
            )
            Spacer(Modifier.width(16.dp))
            // The count is formatted into a string resource and then lowercased, whatever case the
            // translation uses.
            ValueText(
                text = stringResource(R.string.page_match_predictor_votes, votes).lowercase(),
                style = RemSportsDataTheme.typography.titleLarge,
                color = RemSportsDataTheme.colors.onSurface,
            )

            Spacer(Modifier.width(8.dp))

            ValueText(
                text = label,
                style = defaultTextStyle(),
                color = RemSportsDataTheme.colors.onSurface,
            )
        }
        Spacer(Modifier.height(8.dp))

        // Converts to the 0 to 1 fraction the bar expects, e.g. 45.5 becomes 0.455.
        VoteProgressBar(
            progress = percentage / 100f,
            animated = true,
        )
    }
}

/**
 * Copies TeamVoteItem's layout with sample text so it takes the same height while drawing nothing.
 */
@Composable
fun PlaceholderVoteItem() {
    // Alpha 0 hides the pixels but keeps the layout size. The empty clearAndSetSemantics block
    // removes the sample text from the accessibility tree, so screen readers do not announce the
    // fake counts.
    val hiddenModifier = Modifier.alpha(0f).clearAndSetSemantics { }
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.defaultMinSize(minHeight = rowSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // There is no logo slot, and the short sample only needs to give the text style's line
            // height.
            LabelText(
                text = "Aa",
                modifier = Modifier.weight(1f).then(hiddenModifier),
                style = defaultTextStyle(),
                color = RemSportsDataTheme.colors.onSurface,
            )
            Spacer(Modifier.width(16.dp))
            ValueText(
                text = "99 votes",
                style = RemSportsDataTheme.typography.titleLarge,
                color = RemSportsDataTheme.colors.onSurface,
                modifier = hiddenModifier,
            )
            Spacer(Modifier.width(8.dp))
            ValueText(
                text = "99%",
                style = defaultTextStyle(),
                color = RemSportsDataTheme.colors.onSurface,
                modifier = hiddenModifier,
            )
        }

        Spacer(Modifier.height(8.dp))
        // A transparent bar that does not animate, so it only reserves the bar's height.
        VoteProgressBar(
            progress = .99f,
            animated = false,
            color = Color.Transparent,
            trackColor = Color.Transparent,
            rounded = false,
        )
    }
}

@Composable
fun PredictorContent(
    loadable: MatchPredictions,
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    onVoteClicked: (String, MatchUuid) -> Unit,
    closeVisible: State<Boolean>,
) {
    // The Box sizes itself to its largest child, so the hidden loading layout keeps the card at
    // least as tall as the results.
    Box(contentAlignment = Alignment.Center) {
        if (visible) {
            PredictorLoading(modifier)
        }

        // Reading closeVisible.value here recomposes this block when the state changes. True
        // animates to the results and false animates to the vote buttons.
        AnimatedContent(
            targetState = closeVisible.value,
            modifier = Modifier.background(RemSportsDataTheme.colors.surface, RectangleShape),
            label = "PredictorContent",
        ) { showClose ->
            if (showClose) {
                PredictorStats(
                    stats = loadable,
                    modifier = modifier,
                )
            } else {
                PredictorRows(
                    loadable = loadable,
                    modifier = modifier,
                    onVoteClicked = onVoteClicked,
                )
            }
        }
    }
}

// Invisible placeholder rows that reserve the height of the stats
@Composable
fun PredictorLoading(modifier: Modifier) {
    // Null stats produce three placeholder rows. Alpha 0 is added after the caller's modifier, so
    // the whole column is hidden as well.
    PredictorStats(
        stats = null,
        modifier = modifier
            .then(Modifier.alpha(0f)),
    )
}

@Composable
fun PredictorStats(stats: MatchPredictions?, modifier: Modifier = Modifier) {
    // The caller's modifier is added after the background and padding, so it applies inside that
    // padding. Rows are spaced 12dp apart.
    Column(
        modifier = Modifier.background(RemSportsDataTheme.colors.surface, RectangleShape)
            .withPadding(spacingOf(vertical = RemSportsDataTheme.spacing.l))
            .padding(horizontal = RemSportsDataTheme.spacing.m)
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Three placeholders match the three real rows (home, draw, away), so the reserved height
        // equals the height of the results.
        if (stats == null) {
            repeat(3) {
                PlaceholderVoteItem()
            }
        } else {
            TeamVoteItem(
                teamName = stats.home.team.name,
                logoUrl = stats.home.team.logoUrl,
                votes = stats.home.votes,
                percentage = stats.home.percentage,
                label = stats.home.percentageText,
            )

            // The draw row has no team, so it uses a localized label and no logo.
            TeamVoteItem(
                teamName = stringResource(R.string.page_match_predictor_draw),
                logoUrl = null,
                votes = stats.draw.votes,
                percentage = stats.draw.percentage,
                label = stats.draw.percentageText,
            )

            TeamVoteItem(
                teamName = stats.away.team.name,
                logoUrl = stats.away.team.logoUrl,
                votes = stats.away.votes,
                percentage = stats.away.percentage,
                label = stats.away.percentageText,
            )
        }
    }
}

/**
 * Three equal-width targets in one row: home team, a round draw button and away team. Each one
 * sends its own option id with the match uuid.
 */
@Composable
fun PredictorRows(loadable: MatchPredictions, modifier: Modifier = Modifier, onVoteClicked: (String, MatchUuid) -> Unit) {
    Row(
        modifier = Modifier.background(RemSportsDataTheme.colors.surface, RectangleShape).fillMaxWidth().padding(horizontal = 32.dp).then(modifier),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        TeamChoice(
            team = loadable.home.team,
            onClick = onVoteClicked.rememberVoteClick(loadable.home.optionId, loadable.matchUuid),
        )

        // The draw option is shown as the round button rather than as a team.
        CloseButton(
            onClose = onVoteClicked.rememberVoteClick(loadable.draw.optionId, loadable.matchUuid),
        )

        TeamChoice(
            team = loadable.away.team,
            onClick = onVoteClicked.rememberVoteClick(loadable.away.optionId, loadable.matchUuid),
        )
    }
}

/**
 * Takes an equal share of the row's width and centers a 60dp bordered circle at the top, with the
 * uppercased text of the page_match_predictor_x resource inside it.
 */
@Composable
fun RowScope.CloseButton(onClose: () -> Unit) {
    Box(
        modifier = Modifier.wrapContentHeight().weight(1f),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The click modifier comes before size and border in the chain.
        Box(
            modifier = Modifier
                .clickableItem(onClose, true)
                .size(iconSize)
                .border(2.dp, RemSportsDataTheme.colors.onSurface, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            LabelText(
                text = stringResource(R.string.page_match_predictor_x).uppercase(),
                modifier = Modifier.padding(horizontal = 10.dp),
                style = defaultTextStyle(),
                color = RemSportsDataTheme.colors.onSurface,
            )
        }
    }
}

/**
 * The whole column, both the logo and the wrapping name, is one click target that shares the row's
 * width equally.
 */
@Composable
fun RowScope.TeamChoice(team: PredictionTeam, onClick: () -> Unit) {
    Column(
        modifier = Modifier.weight(1f).wrapContentHeight().clickableItem(onClick, true),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ImageFromUrl(
            url = team.logoUrl,
            modifier = Modifier.size(iconSize),
        )
        Spacer(Modifier.height(6.dp))
        LabelText(
            text = team.name.uppercase(),
            style = defaultTextStyle(),
            color = RemSportsDataTheme.colors.onSurface,
            softWrap = true,
        )
    }
}

/**
 * Turns the two-argument vote callback into a no-argument click handler. It is remembered with the
 * callback, the option id and the match id as keys, so the same lambda is reused across
 * recompositions until one of them changes. For example, the home button's handler calls the
 * callback with loadable.home.optionId and loadable.matchUuid.
 */
@Composable
fun ((String, MatchUuid) -> Unit).rememberVoteClick(label: String, matchId: MatchUuid): () -> Unit {
    return remember(this, label, matchId) { { this.invoke(label, matchId) } }
}

/**
 * The body style shared by every label and percentage text in this card.
 */
@Composable
fun defaultTextStyle() = RemSportsDataTheme.typography.bodyMedium
