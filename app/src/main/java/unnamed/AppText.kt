/*
 * Renders one Text with theme defaults for color and style, a three-line limit and ellipsis
 * overflow. If drawableRes is non-null, the same text is wrapped in a Box aligned by
 * textAlignment, and the modifier goes on the Box. Otherwise the modifier goes straight on the
 * Text, and textAlignment has no effect.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalColorScheme.current.onSurface,
    maxLines: Int = 3,
    drawableRes: Int? = null,
    textAlignment: Alignment = Alignment.TopStart,
    textStyle: TextStyle = LocalTextStyles.current.titleLarge,
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    if (drawableRes != null) {
        // EmptyTextContent (EmptyState.kt) takes none of these parameters: the text is shown at
        // textAlignment with the served Text.
        Box(modifier = modifier, contentAlignment = textAlignment) {
            Text(
                text = text,
                style = textStyle,
                color = color,
                maxLines = maxLines,
                fontSize = fontSize,
                overflow = TextOverflow.Ellipsis
            )
        }
        // Returning here stops the plain Text below from also being composed.
        return
    }

    Text(
        text = text,
        style = textStyle,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        fontSize = fontSize,
        overflow = TextOverflow.Ellipsis
    )
}
