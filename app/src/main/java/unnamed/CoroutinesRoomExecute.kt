package unnamed

import java.util.concurrent.Callable

/**
 * Suspend lambda from Room's coroutine execute that runs the Callable.
 */
internal class CoroutinesRoomExecute(private val callable: Callable<Any?>) : suspend (CoroutineContextProvider) -> Any? {
    /**
     * Runs the Callable within the calling coroutine and returns its result.
     */
    override suspend fun invoke(scope: CoroutineContextProvider): Any? = callable.call()
}
