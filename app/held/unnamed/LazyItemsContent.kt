/*
 * Renders one lazy-list item in a Box whose modifier chain starts from the given
 * NestedScrollConnection. The item content then runs with scope as its receiver.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll

internal class LazyItemsContent(
    private val nestedScrollConnection: NestedScrollConnection,
    private val itemContent: @Composable ModifierDecorator.(Int) -> Unit,
    private val scope: ContentScope,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        Box(
            modifier = androidx.compose.foundation.layout.i.s(
                itemScope.c(
                    Modifier.nestedScroll(nestedScrollConnection),
                    1.0f,
                ),
                null,
                3,
            ),
        ) {
            // The index is passed through unchanged from the lazy list to the item content.
            scope.itemContent(index)
        }
    }
}
