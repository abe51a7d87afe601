/*
 * Shows a back button wired to onClick or a close button, depending on state; every other state
 * renders nothing. The close button gets only tint and showRipple, not onClick.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
private fun StateSwitchContent(
    state: ContentState,
    showRipple: Boolean,
    onClick: () -> Unit,
    tint: Color,
) {
    when (state) {
        ContentState.BACK -> {
            backButtonWithState(
                tint = tint,
                onClick = onClick,
                showRipple = showRipple,
            )
        }

        ContentState.CLOSE -> {
            closeButtonWithState(
                tint = tint,
                showRipple = showRipple,
            )
        }

        else -> Unit
    }
}
