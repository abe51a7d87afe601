/*
 * Holds click handlers, labels, a role and an enabled flag. When invoked during composition, it
 * turns them into a combinedClickable modifier whose indication comes from LocalIndication.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

class ClickableModifierLambda(
    val role: Role?,
    val onClickLabel: String,
    val onLongClickLabel: String,
    val onLongClick: () -> Unit,
    val onDoubleClick: () -> Unit,
    val onClick: () -> Unit,
    val enabled: Boolean,
) {
    // The incoming modifier is not used; a fresh chain is built from Modifier.
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(p1: Modifier): Modifier {
        val indication = LocalIndication.current
        // An IndicationNodeFactory can create its interaction source lazily, so null is passed.
        // Other indications get a source that is remembered so it survives recomposition.
        val interactionSource = if (indication is IndicationNodeFactory) { null } else { remember { MutableInteractionSource() } }

        // Single, double and long clicks each call their stored lambda. When enabled is false,
        // none of them fire, and the labels and role still describe the element for accessibility.
        return Modifier.combinedClickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onLongClickLabel = onLongClickLabel,
            onLongClick = onLongClick,
            onDoubleClick = onDoubleClick,
            onClick = onClick,
        )
    }
}
