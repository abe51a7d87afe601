/*
 * Holds a composable lambda and an int, and renders the lambda through ContentHost when invoked.
 */
package unnamed

import androidx.compose.runtime.Composable

public class ComposableWrapper(
    public val changed: Int,
    public val content: @Composable (() -> Unit),
) {
    @Composable
    public operator fun invoke() {
        ContentHost(content)
    }
}
