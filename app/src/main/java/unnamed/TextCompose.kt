/*
 * A thin wrapper over Material's Text that takes style as a required second parameter and exposes
 * only colour, overflow, line limit and alignment.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/** A line of text in [style], the style given first. */
@Composable
fun TextCompose(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign? = null,
) {
    // style and the rest are passed by name, so the Text parameters not listed keep their
    // defaults.
    Text(text, modifier, color, style = style, overflow = overflow, maxLines = maxLines, textAlign = textAlign)
}
