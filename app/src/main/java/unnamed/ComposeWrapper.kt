/*
 * Runs the given composable content directly, adding no layout or state.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun ComposeWrapper(content: @Composable () -> Unit) {
    content()
}
