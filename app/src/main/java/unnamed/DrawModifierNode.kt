package unnamed

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

import androidx.compose.ui.Modifier

/**
 * A modifier element that draws within the given content draw scope.
 */
interface DrawModifierNode : Modifier.Element {

    /**
     * Extension on ContentDrawScope, so implementations draw with the scope as receiver.
     */
    fun ContentDrawScope.drawWith()
}
