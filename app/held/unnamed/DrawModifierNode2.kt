package unnamed

/**
 * Modifier node that builds its draw result through [onBuildDrawCache] once and reuses it
 * until the cache is invalidated.
 */
internal class DrawModifierNode2(
    private val drawParams: DrawParams,
    var onBuildDrawCache: DrawParams.() -> EventHolder,
) : androidx.compose.ui.e.c(), BannerListener,
    Dismissable, LayoutAwareNode {

    // Created lazily the first time the cache provider is asked for it
    private var drawCache: GraphicsContextHolder? = null

    /**
     * True once a draw result has been built. It is reset on close so the next event rebuilds it.
     */
    private var drawn = false

    override val size: Long
        get() = requireNode(128).measuredSize.pack()

    override val density
        get() = requireOwner().density

    override val layoutDirection
        get() = requireOwner().layoutDirection

    init {
        drawParams.owner = this
        // Creates the holder on first use. When its graphics context has been dropped, it releases
        // stale entries and reattaches the root owner's context.
        drawParams.cacheProvider = {
            var cache = drawCache
            if (cache == null) {
                cache = GraphicsContextHolder()
                drawCache = cache
            }
            if (cache.delegate == null) {
                val graphicsContext = requireRootOwner().graphicsContext
                cache.releaseAll()
                cache.delegate = graphicsContext
            }
            cache
        }
    }

    /**
     * Clears the cache and result, then requests a redraw so the next event builds a fresh result.
     */
    override fun onBannerClosed() {
        drawCache?.let { it.releaseAll() }
        drawn = false
        drawParams.result = null
        invalidateDraw()
    }

    /**
     * Builds the result only once per cache lifetime. It throws if the build block never set
     * drawParams.result.
     */
    override fun onEvent(event: Dismissible3) {
        if (!drawn) {
            drawParams.result = null
            drawParams.event = event
            drawParams.let {
                val drawBlockCallback = DrawBlockCallback(this, drawParams)
                DrawExecutor.execute<DrawModifierNode2>(this, drawBlockCallback)
            }
            val drawResult = drawParams.result
            if (drawResult == null) {
                throw IllegalStateException("DrawResult not defined, did you forget to call onDraw?")
            }
            drawn = true
        }

        drawParams.result!!.onEvent(event)
    }

    /**
     * Releases the cached graphics entries and the built draw result, then requests a redraw.
     */
    override fun invalidateDrawCache() {
        onBannerClosed()
    }

    override fun onClear() {
        onBannerClosed()
    }

    override fun onDismiss() {
        onBannerClosed()
    }
}
