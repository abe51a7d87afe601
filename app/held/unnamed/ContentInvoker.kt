/*
 * Binds a key and an argument to an item provider, so rendering needs no parameters.
 */
package unnamed

import androidx.compose.runtime.Composable

class ContentInvoker(
    val key: Int,
    val content: LazyItemProvider,
    val argument: Any?
) {
    @Composable
    operator fun invoke() {
        content.renderItem(key, argument)
    }
}
