/*
 * Runs press handling for a clickable node at a pointer offset, but only when the node is enabled
 * and has an interaction source.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.coroutineScope

class ClickPointerInputContinuation(private val node: ClickableNode){
    suspend operator fun invoke(scope: PointerInputScope, offset: Offset) {
        if (node.enabled) {
            val interactionSource = node.interactionSource
            if (interactionSource != null) {
                // coroutineScope suspends this call until the press coroutine and its children
                // finish; the offset is passed as its packed Long.
                coroutineScope(PressInteractionCoroutine(scope, offset.packedValue, interactionSource, node,null))
            }
        }

    }
}
