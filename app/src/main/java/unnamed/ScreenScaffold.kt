package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

enum class ScreenScaffoldStyle { Default }

/**
 * The frame of a screen: the content fills it on the theme's background. The first parameter is
 * named as the tree's other caller names it (showBackButton); this frame draws no top bar, so
 * there is no back button to show.
 */
@Composable
fun ScreenScaffold(
    showBackButton: Boolean,
    style: ScreenScaffoldStyle,
    content: @Composable () -> Unit,
) {
    Surface(Modifier.fillMaxSize(), color = LocalColorScheme.current.background) {
        content()
    }
}
