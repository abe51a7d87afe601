/*
 * Shows centered text on a rectangle filled with the label background color, with 24 dp padding,
 * using the label style from the current theme typography.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun LabelText(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its size and placement wrap the background and padding
    // added here.
    val labelModifier = modifier.then(
        androidx.compose.foundation.layout.i.d(
            Modifier.background(ColorValue.labelBackground, Shapes.rectangle),
            1.0f
        ).padding(24.dp)
    )
    val typography = ThemeLocals.LocalTypography.current
    StyledText(text, typography.labelStyle, labelModifier, ColorValue.labelText, textAlign = TextAlign.Center)
}
