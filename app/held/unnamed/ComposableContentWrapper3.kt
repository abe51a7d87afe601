/*
 * Renders a context menu by refilling a remembered ContextMenuBuilder from the content lambda and
 * drawing it with the given colors.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class ComposableContentWrapper3(
    private val content: (ContextMenuBuilder) -> Unit,
    private val colors: ContextMenuColors
) {
    @Composable
    fun ColumnScope.Render() {
        val collector = remember { ContextMenuBuilder() }.apply {
            // The builder survives recomposition, so clearing it first stops items from the last
            // pass from being added twice.
            items.clear()
            content(this)
        }

        collector.Render(colors)
    }
}
