/*
 * Flattens feed elements into one list of displayable items, keeping input order. An ElementHolder
 * adds its element, and a ScreenStateProvider adds items taken from its uiState: a TwoCards item
 * expands to its two article cards and an ElementHolder item to its element. Anything else, at
 * either level, is dropped, so an empty input or a provider with no matching items adds nothing.
 */
package unnamed

public class ElementListFlattener : ListFlattener {
    override fun flatten(list: List<FeedElement>) =
        list.fold(mutableListOf<Any>()) { list, item ->
            when (item) {
                is ElementHolder -> {
                    list
                        .apply {
                            add(item.element())
                        }
                }

                is ScreenStateProvider -> {
                    list
                        .apply {
                            addAll(
                                item
                                    .uiState
                                    .fold(mutableListOf<Any>()) { list, uiItem ->
                                        when {
                                            // Example: [holder A, provider with [TwoCards(x, y),
                                            // other]] yields [A's element, x, y].
                                            uiItem is CardItem.TwoCards ->
                                                list.apply {
                                                    add(uiItem.articleCard)
                                                    add(uiItem.secondArticleCard)
                                                }

                                            uiItem is ElementHolder ->
                                                list.apply {
                                                    add(uiItem.element())
                                                }

                                            else -> list
                                        }
                                    }
                                    .toList(),
                            )
                        }
                }

                else -> list
            }
        }
            .toList()
}
