/*
 * Runs the producer in a scope that wraps the given state and the provider's coroutine context.
 */
package unnamed

import androidx.compose.runtime.MutableState

suspend fun <T> produceStateCoroutine(result: MutableState<T>, coroutineContextProvider: CoroutineContextProvider, producer: suspend ObservableState<T>.() -> Unit) {
    ProduceStateScopeImpl(result, coroutineContextProvider.coroutineContext).producer()
}
