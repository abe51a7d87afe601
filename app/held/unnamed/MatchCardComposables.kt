/*
 * Composables for a tappable match card row, built from a title, the two team names around a
 * styled score, an optional form badge and a divider below. MatchHeader lays out the row and asks
 * resolveTeamTextStyle for each team's style, which emphasizes only the winning side. The same
 * styles also color the score digits. FormResultBadge turns a win, draw or lose result into a
 * small labeled colored square.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R
import com.nornera.mobile.kmm.core.common.model.match.MatchUuid

@Composable
fun MatchHeader(
    match: MatchUi,
    selectedTeamId: Boolean,
    modifier: Modifier = Modifier
) {
    val matchUuid: MatchUuid = match.matchUuid
    val score: ViewState = match.score
    Column(
        modifier = modifier.then(
            Modifier
                .background(ComposeAccessors.currentColors().cardBackground())
                .clickable(onClick = { match.onClick() })
                .fillMaxWidth()
                .padding(horizontal = ComposeAccessors.currentSpacing().cardHorizontalPadding)
        )
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically
        )
        {
            // The title takes 0.3 of the width left after the unweighted children, and the teams
            // row takes 0.7. The form badge has no weight, so it is measured first and shrinks
            // both.
            AwCoreText(
                text = match.title,
                style = ComposeAccessors.currentDimensions().regular(),
                modifier = Modifier.weight(0.3f),
                color = ComposeAccessors.currentColors().textPrimary(),
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.width(8.dp))
            Row(
                modifier = Modifier.weight(.7f)
            ) {
                val homeTeam = match.homeTeam
                // Each style is computed once per team and reused for both the team's name and its
                // goal count.
                val homeStyle = resolveTeamTextStyle(match, homeTeam)
                val awayTeam = match.awayTeam
                val awayStyle = resolveTeamTextStyle(match, awayTeam)
                // The home name is aligned to its end so it sits against the score, and the away
                // name is aligned to its start. Each name gets half of the space the padded score
                // leaves.
                AwAlignedText(
                    text = homeTeam.name,
                    style = homeStyle,
                    modifier = Modifier.weight(.5f),
                    color = ComposeAccessors.currentColors().textPrimary(),
                    alignment = Alignment.CenterEnd,
                    singleLine = true
                )
                // For a 2-1 score this builds "2 - 1", with the 2 in the home style and the 1 in
                // the away style, so a winner's goals match its emphasized name. The separator
                // uses the text's own regular style.
                val annotatedString = buildAnnotatedString {
                    withStyle(style = homeStyle.toSpanStyle()) {
                        append(score.homeGoals.toString())
                    }
                    append(" - ")
                    withStyle(style = awayStyle.toSpanStyle()) {
                        append(score.awayGoals.toString())
                    }
                }
                AwAnnotatedText(
                    text = annotatedString,
                    style = ComposeAccessors.currentDimensions().regular(),
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
                AwAlignedText(
                    text = awayTeam.name,
                    style = awayStyle,
                    modifier = Modifier.weight(.5f),
                    color = ComposeAccessors.currentColors().textPrimary(),
                    alignment = Alignment.CenterStart,
                    singleLine = true
                )
            }
            // The badge and its 8dp gap appear only when selectedTeamId is true.
            if (selectedTeamId) {
                Spacer(modifier = Modifier.width(8.dp))
                FormResultBadge(match.form)
            }
        }
        Spacer(Modifier.height(12.dp))
        AwDivider(
            color = ComposeAccessors.currentColors().divider()
        )
    }
}

@Composable
fun FormResultBadge(result: MatchUi.FormResult) {
    // This is keyed on result, so the label and color pair is chosen again only when the result
    // changes. The when is exhaustive over the three results.
    val (labelRes, backgroundColor) = remember(result) {
        when (result) {
            MatchUi.FormResult.WIN -> Pair(R.string.page_match_standings_form_win, DoNotUse.winColor)
            MatchUi.FormResult.DRAW -> Pair(R.string.page_match_standings_form_draw, DoNotUse.drawColor)
            MatchUi.FormResult.LOSE -> Pair(R.string.page_match_standings_form_lose, DoNotUse.loseColor)
        }
    }
    val label: String = StringResources.text(labelRes)
    // The badge is drawn as a fixed 24dp square on the result color, with the label centered.
    AwAlignedText(
        text = label,
        style = AppThemeLocals.LocalTypography.current.emphasized(),
        modifier = Modifier
            .background(
                color = backgroundColor,
                shape = Shapes2.rounded(4)
            )
            .size(24.dp),
        color = DoNotUse.badgeTextColor,
        alignment = Alignment.Center
    )
}

@Composable
fun resolveTeamTextStyle(
    match: MatchUi,
    team: TeamUi
): TextStyle {
    val typography = AppThemeLocals.LocalTypography.current
    val score = match.score
    // Because && binds tighter than ||, a team is emphasized only if it is the home team with more
    // goals or the away team with more goals. At 2-1 the home team is emphasized and the away team
    // is regular, and at 1-1 both are regular.
    return if (match.homeTeam == team && score.homeGoals > score.awayGoals ||
        match.awayTeam == team && score.awayGoals > score.homeGoals
    ) {
        typography.emphasized()
    } else {
        typography.regular()
    }
}
