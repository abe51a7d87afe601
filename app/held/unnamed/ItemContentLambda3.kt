/*
 * Builds the row content for each match event in a list, giving it an alternating background and
 * flagging the last row while the list is collapsed.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

fun ItemContentLambda3(
  items: List<Any?>,
  state: ListState,
): @Composable ModifierDecorator.(Int) -> Unit = { index ->
  val event = items[index] as MatchEvent3

  // Rows alternate between two background colours
  val backgroundColor = if (index % 2 == 0) {
    // Index 0 and index 2 take the even colour, and index 1 takes the odd colour. The last-row
    // flag compares against state.events, not items.
    LocalColorScheme.current.evenRowBackground
  } else {
    LocalColorScheme.current.oddRowBackground
  }

  val isShowMore = index == CollectionUtils.lastIndex(state.events) && !state.isExpanded

  MatchEventItem(
    playerTrackingState = this,
    event = event,
    backgroundColor = backgroundColor,
    isLastItem = isShowMore,
    onCollapseExpand = remember { CollapseExpandCallback },
  )
}
