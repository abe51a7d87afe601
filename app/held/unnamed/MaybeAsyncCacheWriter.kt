/*
 * Runs a cache-write block, wrapping any Throwable it throws in an Exception passed to
 * CacheWriteErrors.handler instead of rethrowing.
 */
package unnamed

class MaybeAsyncCacheWriter(val block: suspend () -> Unit) : suspend (ScopeHandle) -> Unit {

    override suspend fun invoke(scope: ScopeHandle) {
        try {
            block()
        } catch (exception: Throwable) {
            CacheWriteErrors.handler.invoke(Exception("An exception occurred while writing to the cache asynchronously", exception))
        }
    }
}
