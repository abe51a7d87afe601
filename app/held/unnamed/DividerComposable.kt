/*
 * Draws a spacer whose modifier applies the decorator's insets first. It then clips to a shape
 * with only the bottom corners rounded by the theme corner radius and fills with the theme
 * background color. The companion keeps one shared instance for reuse.
 */
package unnamed

import androidx.compose.ui.Modifier

class DividerComposable : TriFunction {
    override fun apply(modifierDecorator: ModifierDecorator, composer: Composer?, i: Int) {
        val modifier = applyInsets(Modifier, modifierDecorator)
        // Only the bottom corners are rounded.
        val withGraphicsLayerShape = modifier.withGraphicsLayerShape(
            RoundedCornersFactory.of(0.0f, 0.0f, LocalDimens.current.cornerRadius, LocalDimens.current.cornerRadius)
        )
        SpacerBox(
            modifier = androidx.compose.foundation.layout.i.d(
                androidx.compose.foundation.layout.i.e(
                    androidx.compose.foundation.a.b(withGraphicsLayerShape, LocalColorScheme.current.backgroundColor(), Shapes.rectangle),
                    8
                ),
                1.0f
            )
        )
    }

    companion object {
        val instance = DividerComposable()
    }
}
