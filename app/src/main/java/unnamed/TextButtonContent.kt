/*
 * Two composables make text tappable. TextButton wraps the Material text button and draws its
 * label through TextCompose, setting the label's opacity from the enabled flag. ClickableText adds
 * no button container and instead puts the click handler on the text's own modifier.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@Composable
fun TextButton(
    text: String,
    onClick: () -> Unit,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = LocalColorScheme.current.primary,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    enabled: Boolean = true
) {
    // The qualified name calls the Material composable rather than this same-named TextButton.
    androidx.compose.material.TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        contentPadding = contentPadding
    ) {
        // Disabled text is drawn at half opacity.
        val alpha = if (enabled) 1f else 0.5f
        // copy replaces the colour's own alpha, so a colour at 0.3 alpha is shown at 1.0 when
        // enabled and 0.5 when disabled.
        TextCompose(
            text = text,
            style = style,
            color = color.copy(alpha = alpha)
        )
    }
}

@Composable
fun ClickableText(
    text: String,
    onClick: () -> Unit,
    style: TextStyle,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE
) {
    // The click modifier is chained after the caller's modifier with then, so the caller's
    // modifiers come first in the chain.
    TextCompose(
        text = text,
        style = style,
        modifier = modifier.then(Modifier.plainClickable({
            onClick()
        }, true)),
        maxLines = maxLines
    )
}
