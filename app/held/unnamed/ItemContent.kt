/*
 * Builds a composable that draws a more-link with no text, styled from the current typography and
 * color scheme and decorated by the given decorator.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * The click handler is remembered per item, so recompositions with the same item pass the same
 * function reference.
 */
internal fun itemContent(
    item: MoreLinkItem,
    decorator: ModifierDecorator,
): @Composable () -> Unit = {
    val onClick = remember(item) { item::onMoreClick }
    TextMoreLink(
        onClick = onClick,
        text = null,
        textStyle = LocalAppTypography.current.linkStyle,
        color = LocalColorScheme.current.background,
        decorationModifier = Modifier.decorate(decorator),
        textColor = LocalColorScheme.current.content,
    )
}
