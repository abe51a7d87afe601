/*
 * Lets a carousel take a list directly by mapping each index back to its element for both key and
 * content.
 */
package unnamed

import androidx.compose.runtime.Composable

inline fun <R> CarouselScope.itemsIndexed(
    items: List<R>,
    noinline key: (R) -> Any?,
    itemContent: @Composable CarouselItemScope.(index: Int, item: R) -> Unit
) = items(items.size, itemId = { index -> key(items[index]) } ) { index ->
    itemContent(index, items[index])
}
