/*
 * Forwards its arguments to factory.IndicatorWithBackground unchanged, except that the lowest bit
 * of the change mask is set and passed through updateChangedFlags.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun ContentInvoker3(
    factory: SpinnerComposables,
    modifier: Modifier,
    avatarSize: Float,
    strokeWidth: Long,
    `$changed`: Int,
    `$default`: Int
) {
    factory.IndicatorWithBackground(
        modifier = modifier,
        avatarSize = avatarSize,
        strokeWidth = strokeWidth,
        `$changed` = updateChangedFlags(`$changed` or 0b0001),
        `$default` = `$default`
    )
}
