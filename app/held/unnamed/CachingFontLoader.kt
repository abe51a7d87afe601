/*
 * Resolves font requests to typeface results through a result cache that all instances share,
 * loading on a miss. resolve maps the weight through the delegate loader and builds a
 * TypefaceRequest, then resolveFont checks the cache, loads, and stores cacheable results.
 */
package unnamed

public class CachingFontLoader(
    platform: FontLoaderImpl,
    fontLoader: FontLoaderDelegateImpl,
) : FontFamilyRef.ResultHolder {
    private val platform: FontLoader
    private val fontLoader: FontLoaderDelegate
    private val sessionStore: SessionStore
    private val itemStore: CoroutineScopeHolder
    private val resolverHolder: SdkHelperProvider
    private val fallback: CopyAndMapState

    init {
        // sharedRequestCache is shared, so every instance sees the same cached results.
        val requestCache = sharedRequestCache
        val adapter = CoroutineScopeHolder(sharedAsyncCache)
        val platformAdapter = SdkHelperProvider()
        this.platform = platform
        this.fontLoader = fontLoader
        sessionStore = requestCache
        itemStore = adapter
        resolverHolder = platformAdapter
        fallback = CopyAndMapState(this)
    }

    public override fun resolve(
        fontFamily: FontFamilyRef?,
        fontWeight: FontWeightSpan,
        fontStyle: Int,
        fontSynthesis: Int,
    ): TypefaceResult {
        val resolver = fontLoader
        val members = resolver.resolveWeight(fontWeight)
        platform.cacheKey()
        val request = TypefaceRequest(fontFamily, members, fontStyle, fontSynthesis, null)
        return resolveFont(request)
    }

    public fun resolveFont(request: TypefaceRequest): TypefaceResult {
        val store = sessionStore
        val loadAction = FontLoadAction(this, request)
        // A cached result is returned only while it is still cacheable; otherwise it is evicted
        // and the font is loaded again.
        synchronized(store.lock) {
            val cached = store.resultCache.get(request)
            if (cached != null) {
                if (cached.isCacheable()) return cached
                store.resultCache.remove(request)
            }
        }
        // Loading runs outside the lock, so two threads that miss on the same request may both
        // load. The second store is skipped because an entry already exists.
        val result = try {
            loadAction.invoke(AsyncFontCallback(store, request)) as TypefaceResult
        } catch (e: Exception) {
            // Exceptions from loading surface as IllegalStateException, with the original as
            // cause.
            throw IllegalStateException("Could not load font", e)
        }
        synchronized(store.lock) {
            if (store.resultCache.get(request) == null && result.isCacheable()) {
                store.resultCache.put(request, result)
            }
        }
        return result
    }
}
