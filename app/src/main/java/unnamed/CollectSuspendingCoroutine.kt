package unnamed

/**
 * Collects given flow in a coroutine that can be suspended
 *
 * @param collector invoked for every emitted value.
 */
suspend fun ObservableValue<Any>.collectSuspending(collector: suspend (Any?) -> Unit) {
    // Passes every emitted value to collector unchanged.
    collect {
        collector(it)
    }
}
