/*
 * Draws LabelComposablesKt.Divider with the decorator's insets applied to a plain Modifier, and
 * keeps one shared instance in the companion.
 */
package unnamed

import androidx.compose.ui.Modifier

class IconComposable : TriFunction {
    override fun apply(modifierDecorator: ModifierDecorator, composer: Composer?, i: Int) {
        LabelComposablesKt.Divider(
            modifier = applyInsets(Modifier, modifierDecorator)
        )
    }

    companion object {
        val instance = IconComposable()
    }
}
