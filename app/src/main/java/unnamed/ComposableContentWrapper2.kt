/*
 * Calls whichever composable the State currently holds, so reading value during composition
 * recomposes this when the content changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class ComposableContentWrapper2(val content: State<@Composable (() -> Unit)>) {
    @Composable
    operator fun invoke() {
        content.value.invoke()
    }
}
