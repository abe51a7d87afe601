/*
 * Abstracts a host that shows Compose content and can be disposed.
 */
package unnamed

import androidx.compose.runtime.Composable

interface ComposeHost {
    val isDisposed: Boolean

    val isShown: Boolean

    fun setContent(content: @Composable () -> Unit)

    fun dispose()
}
