/*
 * Renders a tag as a single-line text chip, optionally followed by a clock icon and a label.
 * LabelledRow puts the chip in a weighted box and adds IconLabel only for non-blank label text.
 * Surface builds the chip: it is clickable only when a handler is given and outlined when
 * disabled. Color and style pass from LabelledRow to both parts, so the chip and label match.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.common.ui.R

@Composable
fun LabelledRow(
    tag: Tag,
    modifier: Modifier = Modifier,
    color: Color = LocalColorScheme.current.onSurface,
    style: TextStyle = LocalTextStyles.current.footnote,
    padding: PaddingValues = PaddingValues(4.dp),
    enabled: Boolean = true,
    label: String = "",
    onClick: ((Tag) -> Unit)? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the chip's box whatever row space the label leaves, so a long tag is
        // cut off with an ellipsis instead of pushing the label out.
        Box(modifier = Modifier.wrapContentWidth().weight(1f), contentAlignment = Alignment.CenterStart) {
            Surface(tag, color, style, padding, enabled, onClick)
        }
        // Blank or whitespace-only labels, including the default empty string, show no icon.
        if (label.isNotBlank()) IconLabel(label, style, color)
    }
}

@Composable
fun Surface(
    tag: Tag,
    color: Color = LocalColorScheme.current.onSurface,
    style: TextStyle = LocalTextStyles.current.footnote,
    padding: PaddingValues = PaddingValues(4.dp),
    enabled: Boolean = true,
    onClick: ((Tag) -> Unit)? = null
) {
    var modifier: Modifier = Modifier
    if (onClick != null) {
        // Remembered per handler and tag, so clickable gets the same lambda instance across
        // recompositions until either of them changes.
        val handleClick = remember(onClick, tag) { { onClick(tag) } }
        modifier = modifier.clickable(onClick = handleClick)
    }
    // when not enabled, the label is outlined and its text padded
    val m = if (!enabled) modifier.border(1.dp, color, RoundedCornerShape(2.dp)) else modifier
    // Fully qualified to reach the Material Surface, because this function's own name shadows it.
    androidx.compose.material.Surface(
        m,
        color = Color.Transparent
    ) {
        TextCompose(
            tag.label,
            style,
            modifier = if (!enabled) Modifier.padding(padding) else Modifier,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
fun IconLabel(text: String, style: TextStyle, color: Color) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is fixed at 14dp and has no content description of its own.
        DrawableIcon(R.drawable.ic_clock, IconSize.Fixed(14.dp, 14.dp), color, contentDescription = null)
        TextCompose(text, style = style, color = color, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
