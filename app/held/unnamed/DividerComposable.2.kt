/*
 * Draws a divider with SpacerBox: the decorator's insets go on the bare Modifier, which is passed
 * through the layout helpers with 10 and 1.0f and then painted with the theme background colour as
 * a plain rectangle.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object DividerComposable : MentionComposableBlock {

    @Composable
    override fun invoke(decorator: ModifierDecorator) {
        SpacerBox(
            modifier = androidx.compose.foundation.layout.i.d(
                androidx.compose.foundation.layout.i.e(
                    Modifier
                        .applyInsets(
                            decorator = decorator
                        ),
                    10
                ),
                1.0f
            )
                .background(
                    color = LocalFuzeColors.current.backgroundColor(),
                    shape = RectangleShape
                )
        )
    }
}
