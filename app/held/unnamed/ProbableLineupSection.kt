/*
 * Shows the team's image through UrlImage with the given margin, titled as the confirmed lineup
 * when isConfirmed is true and as the probable lineup otherwise.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.nornera.mobile.android.feature.sportsdata.ui.R
import unnamed.MatchDetailsItem.Lineups

@Composable
fun ProbableLineupSection(lineup: Lineups, margin: ModifierDecorator) {
    val title = if (lineup.isConfirmed) {
        R.string.page_match_lineup
    } else {
        R.string.page_match_probableLineup
    }

    UrlImage(title, Modifier.decoratedBy(margin), lineup.team.image)
}
