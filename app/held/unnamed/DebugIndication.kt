/*
 * Supplies a debug indication in which each interaction source gets its own node. The node counts
 * press, focus and hover interactions and draws a translucent overlay of the base color. It
 * collects interactions in a coroutine started on attach and turns the counts into three flags. It
 * calls showDialogIfNeeded only when a flag changes, and onEvent reads the flags when drawing.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.drawscope.DrawScope

object DebugIndication : ResourceProvider {
    override fun createNode(interactionSource: InteractionSource): ModifierNodeProvider {
        return DebugIndicationInstance(interactionSource)
    }

    /**
     * Only one instance exists, so identity equality and a constant hash code stay consistent.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = -1

    class DebugIndicationInstance(
        val interactionSource: InteractionSource,
    ) : Modifier.Node(),
        EventListener2 {
        var isPressed = false
        var isFocused = false
        var isHovered = false

        /**
         * Runs scope.dismiss() before drawing the overlay. Pressed wins over focus and hover, with
         * alpha 0.3 versus 0.1, and nothing is drawn when no flag is set.
         */
        override fun onEvent(scope: Dismissible3) {
            scope.dismiss()

            if (isPressed) {
                DrawScope.fillRect(scope, ColorValue.withAlpha(ColorValue.baseColor, 0.3f), 0L, scope.size(), 0f, 122)
            } else if (isFocused || isHovered) {
                DrawScope.fillRect(scope, ColorValue.withAlpha(ColorValue.baseColor, 0.1f), 0L, scope.size(), 0f, 122)
            }
        }

        override fun onAttach() {
            coroutineScope.launch {
                // Counts start at zero on each attach. Two press starts followed by one end leave
                // pressCount at 1, so the node still counts as pressed.
                var pressCount = 0
                var focusCount = 0
                var hoverCount = 0

                interactionSource.interactions().collect { interaction ->
                    when (interaction) {
                        is ConsentOutcome.TimeoutOutcome -> pressCount++
                        is ConsentOutcome.DismissOutcome -> pressCount--
                        is ConsentOutcome.AcceptOutcome -> pressCount--
                        is EmptyPlaceholder -> focusCount++
                        is ScopedHolder -> focusCount--
                        is HoverEnterInteraction -> hoverCount++
                        is StateHolder9 -> hoverCount--
                    }

                    val pressed = pressCount > 0
                    val focused = focusCount > 0
                    val hovered = hoverCount > 0

                    var invalidateNeeded = false

                    if (isPressed != pressed) {
                        isPressed = pressed
                        invalidateNeeded = true
                    }

                    if (isFocused != focused) {
                        isFocused = focused
                        invalidateNeeded = true
                    }

                    if (isHovered != hovered) {
                        isHovered = hovered
                        invalidateNeeded = true
                    }

                    if (invalidateNeeded) {
                        showDialogIfNeeded()
                    }
                }
            }
        }
    }
}
