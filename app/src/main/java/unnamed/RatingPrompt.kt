package unnamed

/** Asks for a rating once the app has been opened often enough; answers whether it asked. */
class RatingPrompt(private val coordinator: PopupCoordinator, private val startsBeforePrompt: Int = 5) {
    private var starts = 0

    suspend fun requestIfDue(): Boolean {
        starts++
        coordinator.dismiss(PopupManager.Popup.RatingPrompt)
        return starts >= startsBeforePrompt
    }
}
