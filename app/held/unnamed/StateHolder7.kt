package unnamed

class StateHolder7 {

    /**
     * Runs before the state initialiser below, because Kotlin runs init blocks and properties in
     * textual order.
     */
    init {
        CoroutineSupport.ensureInitialized()
    }

    val state = StateFactory3.mutableStateOf<Any?>(
        value = null,
        policy = StatePolicies.equality,
    )
}
