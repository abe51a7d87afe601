/*
 * Appends vertical spacers to a Renderable via addItem, either alone or after a caller-supplied
 * item, in which case spacer adds that item first and then calls spacerSized.
 */
package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val spacerSize = 8.dp

fun spacerSized(gb: Renderable, size: SpacerSize = SpacerSize.Normal) {
    gb.addItem {
        val normalHeight = LocalDimensions.current.normalSpacing
        val spacerSize =
            remember(size, normalHeight) {
                // Normal follows normalSpacing from LocalDimensions, while Medium and Large are
                // fixed at 16 dp and 24 dp; the height is recomputed only when size or
                // normalHeight changes.
                when (size) {
                    SpacerSize.Normal -> normalHeight
                    SpacerSize.Medium -> 16.dp
                    SpacerSize.Large -> 24.dp
                }
            }
        Spacer(modifier = Modifier.height(spacerSize))
    }
}

fun spacer(
    gb: Renderable,
    key: String? = null,
    primaryText: String? = null,
    size: SpacerSize = SpacerSize.Normal,
    zh: ComposableLambda2
) {
    // The item goes in first, so the spacer always follows it.
    gb.addItem(key, primaryText, zh)
    spacerSized(gb, size)
}
