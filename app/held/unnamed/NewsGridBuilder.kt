/*
 * Fills a lazy grid with one cell per news item. The items are copied into one list first, so the
 * count, the keys and each cell's content all read the same items.
 */
package unnamed

import java.time.LocalDate

class NewsGridBuilder(
    private val state: NewsListState,
    private val date: LocalDate,
    private val scope: NewsScope,
    private val scrollState: NewsScrollState,
) : (LazyGridBuilder) -> Unit {

    override fun invoke(grid: LazyGridBuilder) {
        val itemsList = state.items.toList()
        grid.items(
            itemsList.size,
            null,
            NewsGridKeys(itemsList),
            ComposableLambdaHolder(1229287273, NewsGridItemContent(itemsList, state, date, scope, scrollState), true),
        )
    }
}
