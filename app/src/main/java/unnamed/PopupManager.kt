package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * The start-up popups, in the order they are offered. [popups] emits the pending ones one after
 * the other and then null once none is left; [PopupCoordinator.dismiss] moves on.
 */
class PopupManager(private val coordinator: PopupCoordinator) {
    sealed interface Popup {
        data object ForceUpdate : Popup
        data object AppStartDialog : Popup
        data object Onboarding : Popup
        data object Promotion : Popup
        data object RatingPrompt : Popup
        data object StartDestination : Popup
        data object None : Popup
    }

    /** Popups that need consent ([consentGiven] read once, when the flow starts) are skipped without it. */
    fun popups(consentGiven: () -> Boolean): Flow<Popup?> = flow {
        val needsConsent = setOf(Popup.Onboarding, Popup.Promotion, Popup.RatingPrompt)
        val hasConsent = consentGiven()
        for (popup in coordinator.pending()) {
            if (popup in needsConsent && !hasConsent) continue
            emit(popup)
            coordinator.awaitDismissed(popup)
        }
        emit(null)
    }
}

/** Holds the popups queued for this start and which of them were dismissed. */
class PopupCoordinator {
    private val queued = mutableListOf<PopupManager.Popup>()
    private val dismissed = MutableStateFlow<Set<PopupManager.Popup>>(emptySet())
    var updateAccepted: Boolean? = null
        private set
    var resumed: Boolean = false
        private set

    fun queue(popup: PopupManager.Popup) {
        queued += popup
    }

    fun pending(): List<PopupManager.Popup> = queued.toList()

    suspend fun awaitDismissed(popup: PopupManager.Popup) {
        dismissed.first { popup in it }
    }

    fun dismiss(popup: PopupManager.Popup) {
        dismissed.value = dismissed.value + popup
    }

    fun onUpdateAccepted() {
        updateAccepted = true
        dismiss(PopupManager.Popup.ForceUpdate)
    }

    fun onUpdateCancelled() {
        updateAccepted = false
    }

    fun onResume() {
        resumed = true
    }

    fun onDestroy() {
        resumed = false
        queued.clear()
        dismissed.value = emptySet()
    }
}

/** Whether popups may show: paused while the activity is paused. */
class PopupState {
    var isPaused: Boolean = false
        private set

    fun resume() {
        isPaused = false
    }

    fun pause() {
        isPaused = true
    }
}
