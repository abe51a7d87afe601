/*
 * Renders the given RowScope content in a full-width Row whose children are centred vertically.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

internal class LayoutContentLambda(
    private val scrollState: ScrollingState,
    private val padding: PaddingValues,
    private val content: @Composable RowScope.() -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Modifier order matters: padding comes after fillMaxWidth and the composed scroll
        // modifier, so it insets the content inside them. The composed factory builds the scroll
        // modifier from scrollState wherever the Row is composed, and the finished chain goes to e
        // together with LayoutContentDefaults.BarHeight.
        Row(
            modifier = androidx.compose.foundation.layout.i.e(
                Modifier
                    .fillMaxWidth()
                    .composed(factory = ScrollingStateModifier(scrollState))
                    .padding(padding),
                LayoutContentDefaults.BarHeight,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
    }
}
