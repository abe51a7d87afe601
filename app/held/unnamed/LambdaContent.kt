/*
 * A composable lambda that draws the holder's Content first and then the wrapped content, in one
 * call.
 */
package unnamed

import androidx.compose.runtime.Composable

internal class LambdaContent(
    private val holder: SlotHolder,
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        holder.Content()
        content()
    }
}
