/*
 * Wraps content in a centered, clickable box that is at least the minimum touch-target size, with
 * an unbounded ripple and a button role for accessibility. When the button is disabled, clicks are
 * turned off and the content is dimmed.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * Used as the ripple radius, so the ripple spans 48.dp across.
 */
private val IconSize = 24.dp

@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit
) {
    // The minimum size comes before clickable, so the enlarged area also takes clicks.
    Box(
        modifier = modifier
            .minimumInteractiveComponentSize()
            .clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(bounded = false, radius = IconSize),
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // Providing alpha through LocalContentAlpha lets icons inside read the disabled alpha
        // without taking a parameter.
        val alpha = if (enabled) LocalContentAlpha.current else ContentAlpha.disabled
        CompositionLocalProvider(
            LocalContentAlpha provides alpha, content = content
        )
    }
}
