/*
 * Draws a full-width section header on the scheme background. It shows a one-line, ellipsized
 * overline title, then a 4 dp gap, then a line in ImageTitleItem's line color and weight.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
internal fun SectionTitle(s: String) {
    val colors = LocalColorScheme.current
    val style = LocalTextStyle.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.backgroundColor(), Shapes.rectangle)
            .padding(horizontal = ImageTitleItem.contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title gets extra horizontal padding on top of the column's, so it sits further in
        // than the line below, which has only the column's padding.
        Text(
            text = s,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ImageTitleItem.sectionGap + ImageTitleItem.titleInset),
            color = colors.textColor(),
            style = style.overlineSmall,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        SpacerBox(modifier = Modifier.height(4.dp))

        SizedTintedIconDefaults(color = ImageTitleItem.lineColor(), thickness = ImageTitleItem.lineWeight)
    }
}
