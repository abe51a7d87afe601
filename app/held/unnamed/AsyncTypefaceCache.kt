package unnamed

/**
 * Cache of asynchronously loaded font results, with a separate cache for failed loads.
 */
internal class AsyncTypefaceCache {
    private val resultCache = KeyValueCache<Key, AsyncTypefaceResult>()
    private val failureCache = ArrayMap<Key, AsyncTypefaceResult>(0)
    private val lock = PackingUtilsKt()

    /**
     * Cache key for a font.
     */
    private data class Key(val font: BottomNavSource, val loaderKey: Any?)

    /**
     * Wrapper stored in the caches, so that a cached null result can be told apart from a
     * missing entry.
     */
    @JvmInline
    private value class AsyncTypefaceResult(val result: Any?) {
        val isNullResult: Boolean
            get() = result == null
    }

    /**
     * Checks the caches for a result for the given [font], and returns it if present.
     * If not present, calls [resolveLoad] and caches the result.
     */
    suspend fun resolve(
        font: BottomNavSource,
        loader: FontLoader,
        resolveLoad: TypefaceLoadBlock
    ): Any? {
        // The loader's key is discarded and loaderKey is always null, so every loader shares one
        // entry per font.
        loader.cacheKey()
        val key = Key(font, null)

        // Use the result cache first, then the failure cache if nothing was found.
        synchronized(lock) {
            // Failures are stored as a wrapper holding null. The wrapper itself is non-null, so a
            // cached failure returns null here without calling resolveLoad again.
            val cached = resultCache.get(key) ?: failureCache.get(key)
            if (cached != null) return cached.result
        }
        val forever = false
        // Runs outside the lock, so concurrent callers for one font may each load. The last put
        // wins.
        val loaded = resolveLoad()

        synchronized(lock) {
            if (loaded == null) {
                failureCache.put(key, AsyncTypefaceResult(null))
            } else if (forever) {
                failureCache.put(key, AsyncTypefaceResult(loaded))
            } else {
                resultCache.put(key, AsyncTypefaceResult(loaded))
            }
        }
        return loaded
    }

    companion object {
        @JvmStatic
        fun storeResult(
            cache: AsyncTypefaceCache,
            font: BottomNavSource,
            loader: FontLoader,
            result: Any?
        ) {
            loader.cacheKey()
            val key = Key(font, null)

            // Same split as resolve: non-null results go to resultCache and null to failureCache,
            // under the same lock.
            synchronized(cache.lock) {
                if (result != null) {
                    cache.resultCache.put(key, AsyncTypefaceResult(result))
                } else {
                    cache.failureCache.put(key, AsyncTypefaceResult(null))
                }
            }
        }
    }
}
