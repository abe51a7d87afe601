/*
 * Builds a ripple indication for an interaction source. It resolves the ripple color and alpha
 * from the set color and the local spacing tokens, and passes them as updated states to a node
 * built by the subclass's createNode. It then starts a coroutine that feeds the source into that
 * node. Equality and hashing use the enabled flag, ripple size and color holder.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@StableApi
abstract class AnimatedIndication(
    val isEnabled: Boolean,
    val rippleSize: Dp,
    color: MutableState<ColorValue>,
) : Indication {

    val color: ValueProvider5<ColorValue> = color

    @StableApi
    @Composable
    override fun rememberIndicationInstance(interactionSource: InteractionSource): IndicationInstance {
        val spacingTokens = SpacingTokens.localTokens.current
        // A color equal to Color.Unspecified counts as unset, so the token color is used; any
        // other color overrides the token.
        val argb = if (color.value.value != Color.Unspecified.value) {
            color.value.value
        } else {
            spacingTokens.color
        }
        val rippleColor = rememberUpdatedState(ColorValue(argb))
        val rippleAlpha = rememberUpdatedState(spacingTokens.rippleAlpha)

        val indication = createNode(interactionSource, isEnabled, rippleSize, rippleColor, rippleAlpha)

        // Keyed on the node and the source, so the effect restarts whenever createNode returns a
        // different instance or the source changes.
        LaunchedEffect(indication, interactionSource) {
            indication.rememberUpdatedRippleContinuation(interactionSource)
        }

        return indication
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimatedIndication) return false

        if (this.isEnabled != other.isEnabled) return false
        if (this.rippleSize != other.rippleSize) return false
        if (this.color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isEnabled.hashCode()
        result = 31 * result + rippleSize.hashCode()
        result = 31 * result + color.hashCode()
        return result
    }

    abstract fun createNode(
        interactionSource: InteractionSource,
        isEnabled: Boolean,
        rippleSize: Dp,
        rippleColor: MutableState<ColorValue>,
        rippleAlpha: MutableState<*>,
    ): AndroidRippleNode
}
