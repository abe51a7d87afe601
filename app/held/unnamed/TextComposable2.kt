/*
 * Composable lambda that shows WebViewScreen with the stored text.
 */
package unnamed

import androidx.compose.runtime.Composable

class TextComposable2 (private val text :String):
    @Composable () -> Unit{

    @Composable
    override fun invoke() {
        WebViewScreen(text)
    }
}
