package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

enum class ScreenScaffoldStyle { Default }

/**
 * The frame of a screen: the content fills it, kept clear of the bottom bar when
 * [aboveBottomBar] is set.
 */
@Composable
fun ScreenScaffold(
    aboveBottomBar: Boolean,
    style: ScreenScaffoldStyle,
    content: @Composable () -> Unit,
) {
    Box(Modifier.fillMaxSize().padding(bottom = if (aboveBottomBar) 56.dp else 0.dp)) {
        content()
    }
}
