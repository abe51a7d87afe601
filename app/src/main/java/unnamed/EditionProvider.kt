package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The app's editions with their content language. */
enum class Edition(val language: String) {
    Germany("de"),
}

data class EditionState(val edition: Edition)

class EditionProvider(initial: Edition = Edition.Germany) {
    private val state = MutableStateFlow(EditionState(initial))

    fun editionState(): StateFlow<EditionState> = state

    fun select(edition: Edition) {
        state.value = EditionState(edition)
    }
}
