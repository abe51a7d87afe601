package unnamed

/**
 * A callback built on a target and a kind (as the other ClickHandlers are): kind 2 wraps a
 * block that runs when the handler is invoked (DeferredRegistration); it is what SettingsStore.observe
 * and MatchPlayerState.attach are handed.
 */
class ClickHandlerWithSuffix(val target: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (target as () -> Any?).invoke()
    }
}
