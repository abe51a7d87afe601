/*
 * Draws a one-dp horizontal rule inset by the medium spacing on both sides: the inset margins show
 * the surface colour and the line itself shows the background colour.
 */
@file:JvmName("DividerSection")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun Divider() {
    // Modifier order matters here: the first background fills the whole bounds, the padding then
    // shrinks the area, and the second background paints only the inner strip.
    Spacer(
        modifier = Modifier
            .background(LocalColorScheme.current.surface)
            .padding(horizontal = LocalSpacing.current.medium)
            .background(LocalColorScheme.current.background)
            .height(1.dp)
            .fillMaxWidth(),
    )
}
