/*
 * Renders a LabeledMenuItem whose label comes from a composable provider, re-evaluated on each
 * invocation with the given colors.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LabeledContentBlock(
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val labelProvider: @Composable () -> String,
    private val content: @Composable ItemRowScope.() -> Unit,
    private val enabled: Boolean
) {
    @Composable
    operator fun invoke(colors: ContextMenuColors) {
        val contentText = labelProvider.invoke()
        // A blank label makes check throw IllegalStateException, so the provider must return
        // visible text.
        check(contentText.isNotBlank()) { "Label must not be blank" }

        LabeledMenuItem(
            label = contentText,
            enabled = enabled,
            contentColor = colors,
            modifier = modifier,
            content = content,
            onClick = onClick
        )
    }
}
