/*
 * Composable lambda that calls ProgressScreen.content with its stored arguments.
 */
package unnamed

import kotlin.Unit

class ScreenContentLambda5(
    val enabled: Boolean,
    val onClick: () -> Unit,
    val progress: () -> Float,
    val timeMillis: Long,
    val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed argument goes unused. Instead, changedFlags with its lowest bit set
        // is passed through ChangedFlagsUtil.updateChangedFlags.
        ProgressScreen.content(
            enabled,
            onClick,
            progress,
            timeMillis,
            composer,
            ChangedFlagsUtil.updateChangedFlags(changedFlags or 1),
        )
    }
}
