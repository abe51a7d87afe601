/*
 * Stores a cacheable font result under the cache key, or else removes that key, while holding the
 * sessionTracker lock.
 */
package unnamed

class ResultHandler(val owner: SessionStore, val cache: u8g) : LambdaImpl(1), (FontLoadResult) -> Unit {
    override fun invoke(result: FontLoadResult) {
        synchronized(owner.sessionTracker) {
            if (result.isCacheable()) {
                owner.itemStore.put(cache, result)
            } else {
                owner.itemStore.remove(cache)
            }
        }
    }
}
