package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that computes the new data by applying [block] to [value].
 */
internal fun <T> transformAndWriteContinuation(
    value: T,
    block: suspend (T) -> T,
): suspend CoroutineScope.() -> T = { block(value) }
