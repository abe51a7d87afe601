/*
 * Adds the sidelined-players section of one team's lineup to a lazy group: an empty list becomes
 * one centred no-sidelined message item, otherwise each entry becomes an EventItem. Item keys
 * combine tab and team suffix so the two teams' lists under one tab get distinct keys.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R

object LineupsContent {

    @JvmStatic
    fun GroupBuilder.renderLineups(
        ud: ListState<MatchTeamLineup.MissingEntry>,
        isTeamA: Boolean?,
        tab: String,
        isExpanded: Boolean
    ) {
        // A null team yields no suffix, e.g. tab "lineups" gives keys "lineups teamA 0" for team A
        // and "lineups 0" with no team.
        val teamSuffix = when (isTeamA) {
            true -> " teamA"
            false -> " teamB"
            null -> ""
        }

        if (ud.isEmpty()) {
            val listKey = "$tab$teamSuffix no injuries"
            renderTrigger(listKey, content = {
                Column(
                    modifier = Modifier
                        .lazyItemModifier(this)
                        .background(LocalColorScheme.current.backgroundColor())
                        .fillMaxWidth()
                        .padding(horizontal = LocalDimens.current.horizontalPadding)
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    ThemedText(
                        text = stringResource(id = R.string.page_match_lineups_noSidelined),
                        color = LocalColorScheme.current.textColor(),
                        style = LocalFont.current.textStyle(),
                        textAlign = TextAlign.Center
                    )
                    // The bottom spacer appears only when expanded; the top one is always there.
                    if (isExpanded) {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            })
        } else {
            // Builds the stable key of a sidelined entry
            val sidelinedKey: (Int, MatchTeamLineup.MissingEntry) -> Any = { index, _ ->
                "$tab$teamSuffix $index"
            }
            // Keys depend only on position, not on the entry, so reordered entries keep the same
            // keys; odd indices such as 1 and 3 get the alternate row flag.
            renderAt(
                count = ud.size,
                key = { index -> sidelinedKey(index, ud[index]) },
                contentType = { "lineups Entry" },
                content = { index ->
                    EventItem(ud[index], index % 2 == 1, Modifier.lazyItemModifier(this))
                }
            )
        }
    }
}
