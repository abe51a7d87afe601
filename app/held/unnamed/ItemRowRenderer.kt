/*
 * Renders the item at the given index as a ShoppingItem, passing the whole list as suggestions and
 * the shared styleProvider. The index must lie within items.
 */
package unnamed

import androidx.compose.runtime.Composable

class ItemRowRenderer(
    val styleProvider : RowStyle,
    val items : ItemList<MatchCardData>
) : @Composable ItemScope.(Int) -> Unit {
    @Composable
    override fun ItemScope.invoke(index: Int) {
        ShoppingComposables.ShoppingItem(
            item = items[index],
            allSuggestions = items,
            styleProvider = styleProvider
        )
    }
}
