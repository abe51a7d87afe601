package unnamed

import androidx.compose.runtime.Composable

@Composable
actual fun ComposeWrapper(content: @Composable () -> Unit) {
    content()
}
