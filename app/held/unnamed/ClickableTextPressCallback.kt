/*
 * Maps a tap position to a character offset using the latest stored text layout and passes it to
 * onClick, or does nothing while no layout exists.
 */
package unnamed

import androidx.compose.runtime.MutableState

import androidx.compose.ui.text.TextLayoutResult
class ClickableTextPressCallback(
    private val state: MutableState<TextLayoutResult?>,
    private val onClick: (Int) -> Unit
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        state.value?.let { scaleState ->
            val offsetPosition = scaleState.textLayout.getOffsetForPosition(offset.packedValue)
            onClick(offsetPosition)
        }
    }
}
