package unnamed

/** The match list's texts for its empty state: a message and its action button's label. */
sealed class ModelState {
    data class Ui(val stateText: String, val actionButtonText: String) : ModelState()
}
