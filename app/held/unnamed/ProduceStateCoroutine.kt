package unnamed

/**
 * Suspends until producer returns. Its scope wraps result with the provider's coroutine context.
 */
suspend fun <T> produceStateCoroutine(result: MutableValueHolder<T>, coroutineContextProvider: CoroutineContextProvider, producer: suspend ObservableState<T>.() -> Unit) {
    ProduceStateScopeImpl(result, coroutineContextProvider.coroutineContext).producer()
}
