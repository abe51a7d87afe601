/*
 * Shows a scrollable single-choice list of teams. The row equal to the current selection is
 * marked, and a tap writes that team into the shared mutable state, which recomposes the list with
 * the new mark.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState

@Composable
fun TeamSelectorContent(
    teams: List<TeamOption>,
    selectedTeam: MutableState<TeamOption?>,
) {
    // The list grows with its content up to 288dp; past that height it scrolls instead of growing.
    Box(
        modifier = Modifier
            .heightIn(min = 0.dp, max = 288.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            // Selection is matched by equality, so a null selection marks no row.
            teams.forEach { team ->
                val teamSelected = team == selectedTeam.value

                reasonRow(item = team, isSelected = teamSelected) {
                    selectedTeam.value = team
                }
            }
        }
    }
}
