/*
 * Builds a Compose modifier that paints a rectangular background, fills all available space and
 * adds horizontal padding from LocalSpacing. The color comes from the constructor unless it is
 * Color.Unspecified, in which case the current LocalColorScheme background is read during
 * composition.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

class BackgroundModifierFactory(private val color: Color) : ComposableModifierFactory {
    @Composable
    override fun apply(modifier: Modifier): Modifier {
        // An unspecified color falls back to the theme's color
        val repositoryColorValue = if (color == Color.Unspecified) {
            null
        } else {
            color
        }

        val finalColor = repositoryColorValue ?: LocalColorScheme.current.background
        val spacing = LocalSpacing.current

        // The background is applied before the padding, so the padded area is filled too.
        return modifier
            .background(
                color = finalColor,
                shape = RectangleShape,
            )
            .fillMaxSize(1f)
            .padding(horizontal = spacing.horizontalPadding)
    }
}
