package unnamed

import com.nornera.mobile.kmm.core.edition.model.Edition
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The content language of an edition (MainActivity localizes its resources with it). */
val Edition.language: String
    get() = when (this) {
        Edition.International -> "en"
        Edition.Germany -> "de"
    }

data class EditionState(val edition: Edition)

/** The selected edition. */
class EditionProvider(initial: Edition = Edition.Germany) {
    private val state = MutableStateFlow(EditionState(initial))

    fun editionState(): StateFlow<EditionState> = state

    /** The selected edition as push reads it (GetNotificationWonderPushConfig). */
    fun session(): StateFlow<EditionState> = state

    fun select(edition: Edition) {
        state.value = EditionState(edition)
    }
}
