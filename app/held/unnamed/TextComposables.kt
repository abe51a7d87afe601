/*
 * Small composables: two text variants over TextSurface with fixed styles, a divider built through
 * ComposeNavUi, and a full-width surface in the current background color.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object TextComposables {

    @Composable
    fun LabelText(text: String) {
        val style = TextStyleLocals.LocalTextStyles.current
        TextSurface.TextCompose(text, TextStyles.titleSmall)
    }

    @Composable
    fun SubtitleText(text: String) {
        val style = TextStyleLocals.LocalTextStyles.current
        TextSurface.TextCompose(text, TextStyles.captionLarge)
    }

    @Composable
    fun Divider() {
        // The divider's two content slots are fixed lambdas from TextComposableLambdas, and false
        // is passed as the first argument.
        ComposeNavUi.showWithPadding(false, TextComposableLambdas.firstContent, TextComposableLambdas.secondContent)
    }

    @Composable
    fun ColoredBox() {
        // The color is read from LocalColorScheme during composition, so the box follows whichever
        // scheme is provided above it.
        val color = LocalColorScheme.current.backgroundColor()
        SurfaceComposable.Surface(
            modifier = Modifier.fillMaxWidth(),
            color = color,
            content = TextComposableLambdas.surfaceContent
        )
    }
}
