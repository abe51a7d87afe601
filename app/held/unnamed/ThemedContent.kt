/*
 * Provides theme through LocalIntPairSwap, so composables inside content can read it.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
internal fun ThemedContent(
    theme: IntPairSwap,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalIntPairSwap provides theme,
        content = content
    )
}
