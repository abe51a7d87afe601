package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Whether a screen's top bar shows a close button instead of the back arrow (ToggleSwitchRow's default). */
val LocalCardLikeDefaultHandler = compositionLocalOf { false }

/** A modal top bar: navigationButton draws the close icon instead of the back arrow. */
val LocalTopBarIsModal = compositionLocalOf { false }

/** The space above the top bar (the status bar when the window draws under it). */
class TopBarInsets(private val top: Dp = 0.dp) {
    fun top(): Dp = top
}

val LocalTopBarInsets = staticCompositionLocalOf { TopBarInsets() }

/** The top bar's row: navigation at the start, the title in the remaining width, the actions at the end. */
@Composable
fun TopBarLayout(
    navigation: @Composable RowScope.() -> Unit,
    title: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
) = Row(modifier, verticalAlignment = verticalAlignment) {
    navigation()
    Box(Modifier.weight(1f).padding(horizontal = 4.dp), contentAlignment = Alignment.CenterStart) { title() }
    actions()
}
