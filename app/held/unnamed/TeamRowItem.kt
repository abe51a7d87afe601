/*
 * Renders the standings row at a list index. It picks the row's background style and wires a
 * remembered click action for the row's team.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

public class TeamRowItem(public val items: ImmutableList<StandingsData.TableRow>,
                         public val onItemClick: TeamClickHandler) : LambdaBase(arity =
    4), QuadFunction {
  @Composable
  public override fun applyQuad(scope: ModifierDecorator, index: Int): Unit {
    invoke(scope, index)
  }

  @Composable
  private fun invoke(scope: ModifierDecorator, index: Int) {
    val row = items[index]
    // Highlighting wins over striping; otherwise index 0 gets Even, 1 Odd and 2 Even.
    val position = when {
      row.isHighlighted -> RowStyle.Highlighted
      index % 2 == 0 -> RowStyle.Even
      else -> RowStyle.Odd
    }
    val isCompact = false
    val teamUuid: TeamUuid = row.team.uuid
    // Keyed on the handler and the row, so the click action is rebuilt only when either of them
    // changes.
    val onTeamClick = remember(onItemClick, row) { TeamRowClickAction(onItemClick, row) }
    // Player taps do nothing in this row.
    val onPlayerClick = remember { NoOpRowConsumer }
    StandingsEntry(position = position, row = row, isCompact = isCompact, onTeamClick = onTeamClick,
        onPlayerClick = onPlayerClick, modifier = applyInsets(Modifier, scope))}
}
