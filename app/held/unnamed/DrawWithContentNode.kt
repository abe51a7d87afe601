/*
 * Modifier node that runs the replaceable onDraw lambda on each draw; isClickable reports the
 * fixed isPassThrough, and isChecked reports the mutable isEnabled.
 */
package unnamed

import androidx.compose.ui.Modifier

class DrawWithContentNode(
    var isEnabled: Boolean,
    private val isPassThrough: Boolean,
    var onDraw: ContentDrawScope.() -> Unit
) : Modifier.Node(), DrawModifierNode {

    override fun ContentDrawConfiguration.draw() {
        onDraw()
    }

    override fun isClickable(): Boolean {
        return isPassThrough
    }

    override fun isChecked(): Boolean {
        return isEnabled
    }
}
