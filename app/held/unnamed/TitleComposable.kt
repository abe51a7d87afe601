/*
 * Draws a bar with SpacerBox: the decorator's insets go on the bare Modifier, which is passed
 * through the layout helpers with 12 and 1.0f and then through a shaped graphics layer and the
 * theme background.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object TitleComposable : MentionComposableBlock {

    @Composable
    override fun invoke(decorator: ModifierDecorator) {
        // Modifiers apply from the outside in, so the background is drawn inside the graphicsLayer
        // whose shape comes from symmetricPadding with cornerSmall.
        SpacerBox(
            modifier = androidx.compose.foundation.layout.i.d(
                androidx.compose.foundation.layout.i.e(
                    Modifier
                        .applyInsets(
                            decorator = decorator
                        ),
                    12
                ),
                1.0f
            )
                .graphicsLayer(
                    shape = symmetricPadding(
                        horizontal = LocalFuzeDimensions.current.cornerSmall
                    )
                )
                .background(
                    color = LocalFuzeColors.current.backgroundColor(),
                    shape = RectangleShape
                )
        )
    }
}
