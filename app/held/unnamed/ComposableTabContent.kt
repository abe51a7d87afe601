/*
 * Composable body for a tab that renders the view model's toggle row and then a full-width spacer
 * strip, each laid out from the same ModifierDecorator. When the change flags say nothing changed
 * and the composer is skipping, the body is skipped entirely.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

internal class ComposableTabContent(
    private val viewModel: OddsViewModel,
) : TriFunction<ModifierDecorator, Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(modifierDecorator: ModifierDecorator, composer: Composer, changed: Int) {
        // If the caller left the decorator's change bits unset, they are filled with 4 when
        // composer.changed reports a new decorator and 2 otherwise.
        val dirty =
            if ((changed and 0xe) == 0) {
                changed or (if (composer.changed(modifierDecorator)) 4 else 2)
            } else {
                changed
            }
        // Skipping needs both the masked flags to equal 18 and the composer to be skipping;
        // otherwise both children are emitted.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            OddsComponents.toggleRow(
                viewModel.layoutMode.value,
                Modifier.applyInsets(modifierDecorator),
                ComposableLambdas.rememberLambda(-255787820, ToggleRowContent(viewModel), composer),
                composer,
                384,
                0,
            )
            // The spacer gets a fresh chain from the decorator rather than reusing the toggle
            // row's modifier.
            val modifier = Modifier.applyInsets(modifierDecorator)
            // The color scheme read is wrapped in a replaceable group whose start and end calls
            // must stay paired.
            composer.startReplaceableGroup(1225318091)
            val colorScheme = composer.consume(LocalColorScheme)
            composer.endReplaceableGroup()
            SpacerBox(
                modifier
                    .background(colorScheme.spacerBackground(), RectangleShape)
                    .fillMaxWidth()
                    .height(OddsComponents.smallSpacing),
                composer,
            )
        }
    }
}
