/*
 * Returns a modifier that only clips to a rounded shape when color is unspecified, and otherwise
 * attaches a remembered ShadowState as the draw callback of a DrawElement.
 */
package unnamed

import androidx.compose.ui.Modifier

class ShadowModifier(
    val offsetX: Float,
    val offsetY: Float,
    val radius: Float,
    val spread: Float,
    val color: Long,
) : ComposableFunction3 {
    override fun invoke(receiver: Any?, composerArg: Any?, changedFlags: Any?): Any? {
        val modifier = receiver as Modifier
        val composer = composerArg as Composer
        // The outer group is closed in both branches, and the inner group opened for remembering
        // is closed before the outer one, so the groups stay balanced on either path.
        composer.startReplaceableGroup(285007824)
        val result: Modifier
        if (ColorValue.areEqual(color, ColorValue.UNSPECIFIED)) {
            // No shadow color: only clip to the rounded shape
            result = clip(modifier, RoundedCornersFactory(offsetX, offsetY, radius, spread))
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(1111641506)
            // The shadow state is rebuilt only when an offset, spread, radius or color changes, or on
            // first composition.
            val changed = composer.changedFloat(offsetX) or composer.changedFloat(offsetY) or
                    composer.changedFloat(spread) or composer.changedFloat(radius) or
                    composer.changed(color)
            var remembered = composer.rememberedValue()
            if (changed || remembered === Composer.Empty) {
                remembered = ShadowState(offsetX, offsetY, spread, radius, color)
                composer.updateRememberedValue(remembered)
            }
            val onDraw = remembered as Function1<*, *>
            composer.endReplaceableGroup()
            result = androidx.compose.ui.draw.a.c(modifier, DrawElement(onDraw))
            composer.endReplaceableGroup()
        }
        return result
    }
}
