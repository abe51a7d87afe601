/*
 * Lazy list item content that draws a medium image card as a prediction option card and flags
 * whether it is the last item.
 */
package unnamed

import androidx.compose.runtime.Composer

class ContentLambda2(
    private val item: CardItem,
    private val state: ScreenStateProvider,
    private val params: PredictionOptionParams
) : Function3<ItemScope, Composer, Int, Unit> {

    override fun invoke(lazyListItemScope: ItemScope, lc: Composer, changed: Int): Unit {
        // Skips drawing only when the change flags match and the composer allows skipping.
        if ((changed and 0x51) == 16 && lc.skipping) {
            lc.skipToGroupEnd()
        } else {
            // The cast throws for any other CardItem subtype.
            val articleCard = (item as CardItem.MediumImageCard).articleCard

            PredictionOptionCard(articleCard, state.isLastItem(item), params.onClick, 0L, lc, 0, 8)
        }
    }
}
