package unnamed

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The match cards a My Feed page shows beside its news (none for the all-feeds page). */
data class MatchCardsViewState(val cards: List<MatchCardData> = emptyList())

/** The page's match cards in one scrolling row, [horizontalPadding] dp from the edges. */
@Composable
fun PrevNextMatchRow(horizontalPadding: Int, state: MatchCardsViewState) {
    if (state.cards.isEmpty()) return
    Row(
        Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = horizontalPadding.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        state.cards.forEach { card ->
            MatchSelector(ExpandState.Collapsed, card, {}, Modifier.width(280.dp))
        }
    }
}

/** The end of a feed list: [topPadding] of space, then the match cards. */
@Composable
fun ListFooter(topPadding: Dp, viewState: MatchCardsViewState) {
    Spacer(Modifier.height(topPadding))
    PrevNextMatchRow(16, viewState)
}
