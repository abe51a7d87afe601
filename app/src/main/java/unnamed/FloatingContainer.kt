package unnamed

import androidx.compose.runtime.Composable

/** Draws [content] over the page it is placed in (its caller aligns it). */
@Composable
fun FloatingContainer(content: @Composable () -> Unit) {
    content()
}
