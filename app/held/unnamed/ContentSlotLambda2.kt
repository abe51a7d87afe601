package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composable slot that shows the teamA text of an injuries-and-suspensions item, with its modifier
 * built by applyInsets from the given decorator.
 */
class ContentSlotLambda2(val content: PageItem.InjuriesAndSuspensions) {
    @Composable
    fun apply(modifier: ModifierDecorator) {
        TextLabel(
            text = content.teamA,
            modifier = applyInsets(Modifier, modifier)
        )
    }
}
