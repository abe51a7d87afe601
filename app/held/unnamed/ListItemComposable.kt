/*
 * Renders the card at the given index of itemsState.cards as a news list item.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class ListItemComposable(
    val itemsState: NewsModels.BreakingNewsData,
    val onSelected: (MatchCardData, List<MatchCardData>) -> Unit,
    val itemIndex: Int
) {
    @Composable
    operator fun ListItemScope.invoke(index: Int) {
        val card = itemsState.cards[index]
        // remember is keyed on onSelected and itemsState, so the selection callback is rebuilt
        // only when one of them changes.
        NewsComponents.NewsItemList(
            itemIndex,
            0,
            remember(onSelected, itemsState) {
                CardSelectedCallback(onSelected, itemsState)
            },
            card
        )
    }
}
