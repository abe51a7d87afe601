/*
 * Keeps the text size as a state flow seeded from the font setting and toggles between two sizes,
 * persisting the choice before publishing it.
 */
package unnamed

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.MutableStateFlow

class TextSizeViewModel(val settings: FontSettingsStore) : SizeStateHolder() {
    /**
     * Only "large" maps to Large; any other stored value starts at Normal.
     */
    private val sizeState: MutableStateFlow<TextSize> = MutableStateFlow(
        when (settings.fontSettings) {
            "large" -> TextSize.Large
            "normal" -> TextSize.Normal
            else -> TextSize.Normal
        },
    )

    override fun getSizeState(): MutableStateFlow<TextSize> = sizeState

    override fun toggleTextSize() {
        val sizeState = sizeState

        // Switch to the other size
        val currentValue = when (sizeState.value) {
            // Example: from Normal the store gets "large" and the flow then emits Large.
            TextSize.Normal -> TextSize.Large
            TextSize.Large -> TextSize.Normal
        }

        // Update settings store
        settings.fontSettings = when (currentValue) {
            TextSize.Normal -> "normal"
            TextSize.Large -> "large"
        }

        // Update state
        sizeState.update { currentValue }
    }
}
