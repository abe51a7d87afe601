/*
 * Draws one row for an ItemState: a Card becomes a MatchSelector with rounded top corners and a
 * background only when there is more than one item, and Other becomes a ClickableCard followed by
 * a Divider unless selectedIndex is the last index.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ItemRowContent(
    state: ItemState,
    scope: ItemScope,
    actions: ItemActions,
    items: List<ItemState>,
    selectedIndex: Int
) {
    when (state) {
        is ItemState.Card -> {
            val showBackground = items.size > 1
            MatchSelector(
                CornerStyle.StandardRoundedTopCorners,
                state.card,
                actions::onCardClick,
                Modifier.itemModifier(scope),
                false,
                showBackground,
                ThemeColors.current.background
            )
        }
        is ItemState.Other -> {
            // Enabled actions never mark the row selected; otherwise, e.g. with 3 items and
            // selectedIndex 2, it is selected.
            val isSelected = if (actions.enabled) false else selectedIndex == items.lastIndex
            val card = state.data
            ClickableCard(
                Modifier.itemModifier(scope),
                card,
                actions::onItemClick,
                isSelected,
                ThemeColors.current.background
            )
            if (selectedIndex != items.lastIndex) {
                Divider()
            }
        }
    }
}
