/*
 * Renders a centered, full-width text label with the tertiary content style and label text color,
 * on a rectangular label-colored background with 12dp padding.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun LabelText(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain and the background, width and padding are
    // appended after it, so the padding sits inside the background.
    SineSurface.Text(
        text = text,
        modifier = modifier.then(
            Modifier
                .background(SurfaceColors.LabelBackground, RectangleShape)
                .fillMaxWidth()
                .padding(12.dp)
        ),
        color = ContentColors.LabelText,
        style = AppTypography.current.contentTertiary,
        textAlign = TextAlign.Center
    )
}
