/*
 * Runs producer against the given state in this scope's coroutine context.
 */
package unnamed

public suspend fun <T> CoroutineScope.ProduceStateLambda(
    state: MutableState<T>,
    producer: suspend ProduceStateScope<T>.() -> Unit,
) {
    ProduceStateScopeImpl(state, coroutineContext).producer()
}
