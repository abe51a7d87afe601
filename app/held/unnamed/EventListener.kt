package unnamed

/**
 * Callback that is handed each UiEvent to react to.
 */
interface EventListener {
    fun onEvent(event: UiEvent)
}
