/*
 * Draws a SpacerBox whose modifier uses Spacings.itemGap, read once per instance. When the changed
 * flags match the masked value and the composer is skipping, it skips the group instead.
 */
package unnamed

import androidx.compose.ui.Modifier

private class SpacerContent : TriFunction<Any, ComposerHandle, Int, Unit> {
    private val spacing: Float = Spacings.itemGap

    override fun invoke(scope: Any, composer: ComposerHandle, changed: Int) {
        if ((changed and 0x51) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            SpacerBox(androidx.compose.foundation.layout.i.e(Modifier, spacing), composer)
        }
    }
}
