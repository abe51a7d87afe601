/*
 * Renders a SpacerItem whose only modifier is the decorator's insets applied to the bare Modifier.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object SpacerComposable : MentionComposableBlock {

    @Composable
    override fun invoke(decorator: ModifierDecorator) {
        SpacerItem(
            modifier = Modifier.applyInsets(
                decorator = decorator
            )
        )
    }
}
