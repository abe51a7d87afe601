package unnamed

import androidx.compose.runtime.Composable

enum class ScreenScaffoldStyle { Default }

/** ScreenScaffold as EditionScreen calls it (a style, no top bar): the frame with an empty top bar. */
@Composable
fun ScreenScaffold(
    showBackButton: Boolean,
    style: ScreenScaffoldStyle,
    content: @Composable () -> Unit,
) = ScreenScaffold(showBackButton, topBar = {}) { content() }
