/*
 * Builds the per-index content lambda for a list. Each item becomes a Box whose modifier joins
 * nestedScrollConnection and fills the parent's full max width (fraction 1.0), and the Box hosts
 * the caller's item content.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll

fun ItemContentLambda(
    nestedScrollConnection: NestedScrollConnection,
    itemContent: @Composable ItemContentScope.(index: Int) -> Unit,
    state: StateWrapper
): @Composable ListItemScope.(Int) -> Unit = { index ->
    Box(
        modifier = androidx.compose.foundation.layout.i.s(
            Modifier
                .nestedScroll(nestedScrollConnection, null)
                .fillParentMaxWidth(1.0f),
            null,
            3
        )
    ) {
        // Forwards the index unchanged, with state as the receiver of itemContent.
        itemContent(state, index)
    }
}
