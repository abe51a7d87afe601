/*
 * Makes a modifier clickable with no indication, and the enabled flag is passed through to
 * clickable.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class ClickableModifierFactory2(
    val enabled: Boolean,
    val onClick: () -> Unit
) {
    @Composable
    fun apply(modifier: Modifier): Modifier {
        // Remembered so the same interaction source survives recomposition and keeps its press
        // state.
        val mutableInteractionSource = remember { MutableInteractionSource() }
        return modifier.clickable(
            interactionSource = mutableInteractionSource,
            indication = null, // Disables ripple effect
            enabled = enabled,
            onClick = onClick
        )
    }
}
